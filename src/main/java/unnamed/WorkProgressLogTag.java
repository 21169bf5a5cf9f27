/*
 * Registers the "WorkProgressUpdater" log tag once, when the class is initialized.
 */
package unnamed;

public final class WorkProgressLogTag {
  static {
    WorkLogger.createLogTag("WorkProgressUpdater");
  }
}
