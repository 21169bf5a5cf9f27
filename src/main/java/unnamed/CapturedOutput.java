/*
 * Holds a piece of text plus a flag marking it as truncated, and compares, hashes and prints both
 * fields by value.
 */
package unnamed;

public final class CapturedOutput {
    public String text;
    public boolean truncated;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CapturedOutput)) {
            return false;
        }
        CapturedOutput capturedOutput = (CapturedOutput) other;
        return ObjectUtils.areEqual(this.text, capturedOutput.text) && this.truncated == capturedOutput.truncated;
    }

    @Override
    public final int hashCode() {
        // text must be set before the object is hashed, because its hashCode is called directly;
        // the result combines text's hash times 31 with the flag's hash.
        return Boolean.hashCode(this.truncated) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CapturedOutput(text=" + this.text + ", truncated=" + this.truncated + ')';
    }
}
