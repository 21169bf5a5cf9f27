/*
 * Returns a value derived from target.a according to mode. Modes 0 and 1 read b or c, mode 0
 * negated. Mode 2 passes a() with bounds 0 and 1 to py0.B. Any other mode resets a to zero and
 * returns unit.
 */
package unnamed;

public final class FloatValueProvider implements gt0 {

	public final int mode;
	public bm0 target;

	public FloatValueProvider(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object b() {
		int mode = this.mode;
		float fallback = 0.0F;
		bm0 target = this.target;
		float value;

		switch (mode) {
			case 0:
				// A null target yields the fallback, so mode 0 returns -0.0F.
				value = -(target != null ? target.a.b.g() : fallback);
				break;
			case 1:
				return target != null ? target.a.c.g() : fallback;
			case 2:
				value = py0.B(target != null ? target.a.a() : 0.0F, 0.0F, 1.0F);
				break;
			default:
				if (target != null) {
					r73 state = target.a;
					if (state.a != 0.0F) {
						state.a = 0.0F;
					}
				}
				return w93.a;
		}

		return value;
	}
}
