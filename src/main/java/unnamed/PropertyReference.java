/*
 * Represents a property reference that compares and hashes by owner, name and signature. It lazily
 * resolves a reflected property, which is used for equality with other KProperty values and for
 * toString.
 */
package unnamed;

public abstract class PropertyReference extends PropertyReferenceBase implements KProperty {
    public final boolean isFinal;

    public PropertyReference(Object owner, Class receiver, String name, String signature, int flags) {
        // Only bit 0 of flags is passed on, as a boolean. isFinal is fixed to false here, so
        // getReflected always takes the caching path.
        super(owner, receiver, name, signature, (flags & 1) == 1);
        this.isFinal = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof PropertyReference) {
                PropertyReferenceBase that = (PropertyReference) other;
                if (getOwner().equals(that.getOwner()) && this.name.equals(that.name) && this.signature.equals(that.signature) && ObjectUtils.equal(this.owner, that.owner)) {
                    return true;
                }
            } else if (other instanceof KProperty) {
                // A KProperty that is not a PropertyReference is compared against the reflected
                // form, so equality with it depends on what computeReflected returns.
                return other.equals(getReflected());
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + ErrorLogger.combine(getOwner().hashCode() * 31, 31, this.name);
    }

    public final KPropertyReflected getReflected() {
        if (this.isFinal) {
            return this;
        }
        KPropertyReflected result = this.reflected;
        if (result == null) {
            result = computeReflected();
            this.reflected = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        KPropertyReflected kotlinProperty = getReflected();
        if (kotlinProperty != this) {
            return kotlinProperty.toString();
        }
        // When the reflected value is this object, the text falls back to the name, for example
        // "property size (Kotlin reflection is not available)".
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
