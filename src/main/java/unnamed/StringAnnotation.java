package unnamed;

public final class StringAnnotation implements TextAnnotation {
    public String value;

    @Override
    public final boolean equals(Object other) {
        String value = this.value;
        return (other instanceof StringAnnotation) && value.equals(((StringAnnotation) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concat("StringAnnotation(value=", this.value, ")");
    }
}
