/*
 * Orders versions by major and then minor number; label and tag take no part, so 2.1 sorts before
 * 2.3 whatever their labels.
 */
package unnamed;

public final class Version implements Comparable {
    public int major;
    public int minor;
    public String label;
    public String tag;

    @Override
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        int i = this.major - version.major;
        if (i == 0) {
            return this.minor - version.minor;
        }
        return i;
    }
}
