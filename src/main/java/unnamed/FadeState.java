/*
 * Extends IntentLauncher with an animator, its start time and a started flag.
 */
package unnamed;

public final class FadeState extends IntentLauncher {
    public Animator animator;
    public long startTime;
    public boolean started;
}
