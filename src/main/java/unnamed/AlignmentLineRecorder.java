/*
 * Records alignment values for an intrinsic measurement request into a map held by the parent
 * request, and exposes the parent's density and font scale. The map keeps three parallel arrays
 * (measurables, float values, kind bytes) plus a size count. `recordAlignment` either updates an
 * existing slot in place or appends a new one, and sets the slot's kind byte according to what
 * happened.
 */
package unnamed;

import java.util.Arrays;

public final class AlignmentLineRecorder implements CanvasContext {
    public boolean dirty;
    /**
     * Owns the alignment map that `recordAlignment` fills; density and font scale are read through
     * it as well.
     */
    public final IntrinsicRequest parent;
    public long maxPacked = 0;
    public long minPacked = 9223372034707292159L;

    public AlignmentLineRecorder(IntrinsicRequest intrinsicRequest) {
        this.parent = intrinsicRequest;
    }

    @Override
    public final float getDensity() {
        // Pure delegation; this recorder keeps no density of its own.
        return this.parent.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.parent.getFontScale();
    }

    /**
     * Records value `f` for one measurable, creating the parent's alignment map on first use so
     * later calls share it. Existing entries are matched with `ArrayUtils.indexOf` over `lines`.
     */
    public final void recordAlignment(IntrinsicMeasurable intrinsicMeasurable, float f) {
        IntrinsicRequest intrinsicRequest = this.parent;
        AlignmentMap alignmentMap = intrinsicRequest.alignmentLines;
        if (alignmentMap == null) {
            alignmentMap = new AlignmentMap();
            intrinsicRequest.alignmentLines = alignmentMap;
        }
        int index = ArrayUtils.indexOf((IntrinsicMeasurable[]) alignmentMap.lines, intrinsicMeasurable);
        // A changed value is overwritten and its kind set to 1. An equal value leaves the slot
        // alone, except that kind 2 is reset to 0. For example, a slot holding 4.0f with kind 2
        // that receives 4.0f again ends with kind 0 and the value unchanged.
        if (index >= 0) {
            float[] values = (float[]) alignmentMap.values;
            if (values[index] != f) {
                values[index] = f;
                ((byte[]) alignmentMap.kinds)[index] = 1;
                return;
            } else {
                byte[] kinds = (byte[]) alignmentMap.kinds;
                if (kinds[index] == 2) {
                    kinds[index] = 0;
                    return;
                }
                return;
            }
        }
        // New measurables go at index `size`. The three arrays must keep the same length, so all
        // of them grow together.
        int size = alignmentMap.size;
        IntrinsicMeasurable[] lines = (IntrinsicMeasurable[]) alignmentMap.lines;
        // When full, capacity doubles. For example, with 4 slots filled, all arrays are copied to
        // length 8 and the new entry lands at index 4.
        if (size == lines.length) {
            int newCapacity = size * 2;
            alignmentMap.lines = (IntrinsicMeasurable[]) Arrays.copyOf(lines, newCapacity);
            alignmentMap.values = Arrays.copyOf((float[]) alignmentMap.values, newCapacity);
            alignmentMap.kinds = Arrays.copyOf((byte[]) alignmentMap.kinds, newCapacity);
        }
        ((IntrinsicMeasurable[]) alignmentMap.lines)[size] = intrinsicMeasurable;
        ((byte[]) alignmentMap.kinds)[size] = 3;
        ((float[]) alignmentMap.values)[size] = f;
        alignmentMap.size++;
    }
}
