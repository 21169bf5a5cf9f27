package unnamed;

public final class PackedAxisMapper extends vb1 implements rt0 {
    public final int mode;
    public final rt0 mapper;

    public PackedAxisMapper(rt0 mapper, int mode) {
        super(1);
        this.mode = mode;
        this.mapper = mapper;
    }

    // Modes 0 and 2 map the high half of the packed value into the high half of the result,
    // the other modes map the low half into the low half.
    @Override
    public final Object j(Object size) {
        switch (this.mode) {
            case 0:
                // Example: high half 10, mapper returns 20, result 20 << 32 with a zero low half.
                return n71.a((long) ((Number) this.mapper.j((int) (((u71) size).a >> 32))).intValue() << 32);
            case 1:
                // The mask keeps a negative mapped value inside the low half; the high half stays
                // zero.
                return n71.a(((Number) this.mapper.j((int) (((u71) size).a & 0xffffffffL))).intValue() & 0xffffffffL);
            case 2:
                return n71.a((long) ((Number) this.mapper.j((int) (((u71) size).a >> 32))).intValue() << 32);
            default:
                return n71.a(((Number) this.mapper.j((int) (((u71) size).a & 0xffffffffL))).intValue() & 0xffffffffL);
        }
    }
}
