/*
 * Holds the exit code, standard output and error text of a shell command, with value equality over
 * all three. The constructor takes output before exitCode, unlike the field order, so callers must
 * pass arguments in that order.
 */
package unnamed;

public final class ShellResult {
    public final int exitCode;
    public final String output;
    public final String error;

    public ShellResult(String output, int exitCode, String error) {
        this.exitCode = exitCode;
        this.output = output;
        this.error = error;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShellResult)) {
            return false;
        }
        ShellResult other = (ShellResult) obj;
        // output and error must be non-null, because they are compared with equals and hashed
        // directly.
        if (exitCode != other.exitCode || !output.equals(other.output) || !error.equals(other.error)) {
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        int partial = ErrorLogger.combine(Integer.hashCode(exitCode) * 31, 31, output);
        return error.hashCode() + partial;
    }

    @Override 
    public final String toString() {
        // The text begins "ShellProcessResult(" rather than the class name, so log output reads by
        // that name.
        return StringUtils.finish(new StringBuilder("ShellProcessResult(exitCode=").append(exitCode)
                .append(", output=").append(output).append(", error="), error, ")");
    }
}
