/*
 * Appends a value's toString() to the sink with the stored quoted flag, and skips null values
 * entirely.
 */
package unnamed;

public final class StringValueWriter extends ValueWriter {

 public final boolean quoted;

 public StringValueWriter(boolean quoted) {
    this.quoted = quoted;
 }

 @Override
 public final void appendValue(ValueSink sink, Object value) {
    if (value != null) {
       sink.append(value.toString(), this.quoted, null);
    }
 }
}
