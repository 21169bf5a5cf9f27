/*
 * Compose AnnotatedString annotation wrapping one String. Equality and hash code depend only on
 * that value, and toString builds its text with StringUtils.concat.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class StringAnnotation implements AnnotatedString.Annotation {
    public String value;

    @Override
    public final boolean equals(Object other) {
        String value = this.value;
        // value must be non-null, since both equals and hashCode dereference it.
        return (other instanceof StringAnnotation) && value.equals(((StringAnnotation) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("StringAnnotation(value=", this.value, ")");
    }
}
