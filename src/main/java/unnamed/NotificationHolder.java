/*
 * Mutable holder for one public WorkGenerationalId field, which is null until assigned.
 */
package unnamed;

public final class NotificationHolder {
   public WorkGenerationalId sharedFlow;
}
