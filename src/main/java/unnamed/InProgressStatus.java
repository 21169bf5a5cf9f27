/*
 * Factory subtype whose only behavior is printing itself as IN_PROGRESS.
 */
package unnamed;

public final class InProgressStatus extends Factory {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
