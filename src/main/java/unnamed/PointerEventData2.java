/*
 * Mutable value record for one pointer input sample with field-wise equals, hashCode and toString.
 * equals checks all thirteen fields, the long position, delta and offset fields through rx1.c and
 * the id through mx0.i. hashCode folds the same fields in declaration order. toString labels its
 * text PointerInputEventData.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerEventData2 {
    public long id;
    public long uptime;
    public long positionOnScreen;
    public long position;
    public boolean down;
    public float pressure;
    public int type;
    public boolean activeHover;
    /**
     * Compared with ArrayList.equals, so both order and every element matter.
     */
    public ArrayList historical;
    public long scrollDelta;
    public float scaleGestureFactor;
    public long panGestureOffset;
    public long originalEventPosition;

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PointerEventData2) {
                PointerEventData2 pointerEventData = (PointerEventData2) o;
                // Any single mismatch returns false. Floats use Float.compare, so NaN equals NaN
                // while 0.0f and -0.0f differ.
                if (!mx0.i(id, pointerEventData.id)
                        || uptime != pointerEventData.uptime
                        || !rx1.c(positionOnScreen, pointerEventData.positionOnScreen)
                        || !rx1.c(position, pointerEventData.position)
                        || down != pointerEventData.down
                        || Float.compare(pressure, pointerEventData.pressure) != 0
                        || type != pointerEventData.type
                        || activeHover != pointerEventData.activeHover
                        || !historical.equals(pointerEventData.historical)
                        || !rx1.c(scrollDelta, pointerEventData.scrollDelta)
                        || Float.compare(scaleGestureFactor, pointerEventData.scaleGestureFactor) != 0
                        || !rx1.c(panGestureOffset, pointerEventData.panGestureOffset)
                        || !rx1.c(originalEventPosition, pointerEventData.originalEventPosition)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each helper receives a field, the running hash and 31, and its result seeds the next
        // step. Reordering the steps changes every hash.
        int idHash = Long.hashCode(id) * 31;
        int uptimeHash = ex1.d(uptime, idHash, 31);
        int screenHash = ex1.d(positionOnScreen, uptimeHash, 31);
        int positionHash = ex1.d(position, screenHash, 31);
        int downHash = ex1.c(positionHash, 31, down);
        int pressureHash = mv2.c(pressure, downHash, 31);
        int typeHash = mv2.d(type, pressureHash, 31);
        int hoverHash = ex1.c(typeHash, 31, activeHover);
        // historical is folded inline: the list hash is added, then the sum is multiplied by 31
        // for the next field.
        int historicalSum = hoverHash + historical.hashCode();
        int historicalHash = historicalSum * 31;
        int scrollHash = ex1.d(scrollDelta, historicalHash, 31);
        int scaleHash = mv2.c(scaleGestureFactor, scrollHash, 31);
        int panHash = ex1.d(panGestureOffset, scaleHash, 31);
        // The last field is added with no further multiplier. Example: panHash 62 and
        // originalEventPosition 5 give 62 + Long.hashCode(5) = 67.
        int originalHash = Long.hashCode(originalEventPosition);
        return panHash + originalHash;
    }

    @Override
    public final String toString() {
        // Fields are first turned into text through mx0.H, rx1.h and j82.a, so the id, positions
        // and type print in those formatted forms rather than as raw longs or ints.
        String idText = mx0.H(id);
        long uptimeValue = uptime;
        String screenText = rx1.h(positionOnScreen);
        String positionText = rx1.h(position);
        boolean downValue = down;
        float pressureValue = pressure;
        String typeText = j82.a(type);
        boolean hoverValue = activeHover;
        ArrayList historicalList = historical;
        String scrollText = rx1.h(scrollDelta);
        float scaleValue = scaleGestureFactor;
        String panText = rx1.h(panGestureOffset);
        String originalText = rx1.h(originalEventPosition);
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append(idText);
        sb.append(", uptime=");
        sb.append(uptimeValue);
        // mv2.x receives the builder with both position labels and texts, placing them between
        // uptime and down.
        mv2.x(sb, ", positionOnScreen=", screenText, ", position=", positionText);
        sb.append(", down=");
        sb.append(downValue);
        sb.append(", pressure=");
        sb.append(pressureValue);
        sb.append(", type=");
        sb.append(typeText);
        sb.append(", activeHover=");
        sb.append(hoverValue);
        sb.append(", historical=");
        sb.append(historicalList);
        sb.append(", scrollDelta=");
        sb.append(scrollText);
        sb.append(", scaleGestureFactor=");
        sb.append(scaleValue);
        sb.append(", panGestureOffset=");
        sb.append(panText);
        sb.append(", originalEventPosition=");
        sb.append(originalText);
        sb.append(")");
        String str = sb.toString();
        return str;
    }
}
