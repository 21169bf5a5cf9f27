/*
 * A SourceDescriptor that only holds one BooleanState field.
 */
package unnamed;

public final class SourceHolder implements SourceDescriptor
{
    public BooleanState source;
}
