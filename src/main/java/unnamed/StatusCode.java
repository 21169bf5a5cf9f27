/*
 * Holds one boxed Integer code, which stays null until assigned.
 */
package unnamed;

public final class StatusCode {
    public Integer code;
}
