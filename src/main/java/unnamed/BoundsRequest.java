/*
 * Pairs a vr bounds source with an lv continuation and gives the pair a debug string. toString
 * looks up x70.e in the continuation's h context and builds the text only when that lookup yields
 * null.
 */
package unnamed;

public final class BoundsRequest {
    public vr boundsSource;
    public lv continuation;

    @Override
    public final String toString() {
        lv continuation_ = continuation;
        Object nameElement = continuation_.h.x(x70.e);
        if (nameElement == null) {
            // Example: hash code 255 renders as "Request@ff(currentBounds()=...,
            // continuation=...)". boundsSource.b() is called while formatting, so the text
            // reflects the bounds at that moment.
            int requestHash = hashCode();
            at.n(16);
            String hexString = Integer.toString(requestHash, 16);
            hexString.getClass();

            StringBuilder sb = new StringBuilder("Request@");
            sb.append(hexString);
            sb.append("(");
            sb.append("currentBounds()=");
            sb.append(boundsSource.b());
            sb.append(", continuation=");
            sb.append(continuation_);
            sb.append(")");
            String result = sb.toString();
            return result;
        } else {
            fa1.n();
            return null;
        }
    }
}
