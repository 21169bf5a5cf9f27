package unnamed;

/**
 * Two object identifiers under the same arc, differing only in the component before the final 0.
 */
public interface OidConstants {
    v oidFirst = new v("0.4.0.127.0.15.1.1.13.0");
    v oidSecond = new v("0.4.0.127.0.15.1.1.14.0");
}
