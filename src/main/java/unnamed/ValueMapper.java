/*
 * Single ContinuationCallback whose behaviour is fixed by the caseId given at construction. Each
 * case casts the argument to the type it expects and then does one thing: converts it, reads a
 * field, rebuilds state from a saved list, computes a cursor move in text, fills keyframes, or
 * just returns the shared unit value. An argument of the wrong type fails with ClassCastException.
 * The default case rebuilds an orientation and position pair.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ValueMapper implements ContinuationCallback {
    public final int caseId;

    public ValueMapper(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object map(Object value) {

        int caseId = this.caseId;

        boolean flag = true;
        Object result = null;
        w93 unit = w93.a;

        // caseId is final, so a given instance runs the same branch on every call.
        switch (caseId) {
            case 0: {
                ((Integer) value).getClass();
                int intValue = (Integer) value;
                y43 holder = new y43();
                holder.a = intValue;
                // The fence makes holder.a visible before the holder is returned.
                VarHandle.storeStoreFence();
                return holder;
            }
            case 1: {
                ((yj2) value).getClass();
                return ((yj2) value).b;
            }
            case 2: {
                ((yj2) value).getClass();
                return ((yj2) value).c.a();
            }
            case 3: {
                ((Integer) value).getClass();
                int intValue = (Integer) value;
                return new DownloadStateHolder(intValue);
            }
            case 4: {
                qn2 receiver = (qn2) value;
                receiver.getClass();
                on2.e(receiver, "Search Cleanup");
                return unit;
            }
            case 5: {
                // Reverses case 6: the high 32 bits give the first float and the low 32 bits the
                // second. The mask clears the sign bit of both halves before the comparison.
                ElapsedTime offset = ((ElapsedTime) value);
                long packed = offset.a;
                // the unspecified value has no coordinates
                return (0x7fffffff7fffffffL & packed) == 9205357640488583168L
                        ? ThemeDefaults.a
                        : new yh(Float.intBitsToFloat((int) (packed >> 32)),
                                Float.intBitsToFloat((int) (offset.a & 0xffffffffL)));
            }
            // Packs a point into one long: x's raw bits go to the high half and y's to the low
            // half. y is masked so that its sign cannot spill into the high half; for example,
            // x=1.0f and y=2.0f give 0x3f80000040000000.
            case 6: {
                ((yh) value).getClass();
                yh point = (yh) value;
                float x = point.a;
                float y = point.b;
                long high = Float.floatToRawIntBits(x);
                return ElapsedTime.a((Float.floatToRawIntBits(y) & 0xffffffffL) | (high << 32));
            }
            case 7: {
                ((SelectionState) value).getClass();
                return ((SelectionState) value).a;
            }
            case 8: {
                long longValue = (Long) value;
                return new an2(longValue);
            }
            // Rebuilds state from a saved list. Index 0 holds the saved entries. Index 1 decides
            // whether a range is restored, and indices 2 to 7 are read only in that case.
            case 9: {
                List list = (List) value;
                cn2 state = new cn2();
                Object first = list.get(0);
                first.getClass();
                List<?> entries = (List<?>) first;

                SignatureCertificateHolder saver = hi.h;
                saver.getClass();
                int size = entries.size();
                ArrayList restored = new ArrayList<>(size);
                int count = entries.size();
                // Any entry that the saver maps to null is dropped, so restored can be shorter
                // than the saved list.
                for (int index = 0; index < count; index++) {
                    Object element = entries.get(index);
                    hi entry = (hi) ((ContinuationCallback) saver.delegate).map(element);
                    if (entry != null) {
                        restored.add(entry);
                    }
                }
                state.c.setValue(restored);

                Integer integer = null;
                Object second = list.get(1);
                if (second instanceof Integer) {
                    integer = (Integer) second;
                    result = integer;
                }
                // result is non-null only when index 1 is an Integer; otherwise only the entry
                // list is restored and state.a is left as it was.
                if (result != null) {
                    Object item = list.get(2);
                    item.getClass();
                    long startTime = (Long) item;
                    item = list.get(3);
                    item.getClass();
                    String startDirection = (String) item;
                    item = list.get(4);
                    item.getClass();
                    int endValue = (Integer) item;
                    item = list.get(5);
                    item.getClass();
                    long endTime = (Long) item;
                    item = list.get(6);
                    item.getClass();
                    String endDirection = (String) item;
                    item = list.get(7);
                    item.getClass();
                    boolean enabled = (Boolean) item;
                    // valueOf throws IllegalArgumentException if a saved name matches no
                    // ResolvedDirection constant.
                    ResolvedDirection start = ResolvedDirection.valueOf(startDirection);
                    ResolvedDirection end = ResolvedDirection.valueOf(endDirection);
                    int startValue = integer;
                    // The start point uses the Integer at index 1 with the time at index 2 and the
                    // direction at index 3. The end point uses indices 4, 5 and 6, and index 7 is
                    // the enabled flag of the range.
                    ol2 startPoint = new ol2(start, startValue, startTime);
                    ol2 endPoint = new ol2(end, endValue, endTime);
                    pl2 range = new pl2(startPoint, endPoint, enabled);
                    state.a.setValue(range);
                }

                return state;
            }
            case 10: {
                // Returns true only for a null argument and false for any other value.
                return Boolean.valueOf(!(value != null ? flag : false));
            }
            case 11: {
                return value;
            }
            // Cases 12, 13, 15, 17, 18 and 26 ignore the argument's contents and return unit; some
            // of them null-check it first.
            case 12: {
                SnapshotStateRecord record = (SnapshotStateRecord) value;
                return unit;
            }
            case 13: {
                AbstractOffsetModifier modifier = (AbstractOffsetModifier) value;
                return unit;
            }
            case 14: {
                ((ox0) value).getClass();
                // For example, with a larger side of 3000 the 2048 test fails and C0 receives 0,
                // while with sides of 300 by 200 it receives 1.
                ox0 layer = (ox0) value;
                // 1 while the larger side stays within 2048, else 0
                layer.C0(!(Math.max(Float.intBitsToFloat((int) (layer.a() >> 32)),
                        Float.intBitsToFloat((int) (layer.a() & 0xffffffffL))) <= 2048.0f) ? 0 : 1);
                return unit;
            }
            case 15: {
                ((AbstractOffsetModifier) value).getClass();
                return unit;
            }
            case 16: {
                qn2 receiver = (qn2) value;
                receiver.getClass();
                on2.l(receiver);
                return unit;
            }
            case 17: {
                AnimatedValueState state = (AnimatedValueState) value;
                return unit;
            }
            case 18: {
                ((Float) value).getClass();
                return unit;
            }
            case 19: {
                ((Integer) value).intValue();
                // The int is unboxed, which fails on null, and is then ignored; the result is the
                // fixed x23.a.
                return x23.a;
            }
            // Steps back one character: offset is the low 32 bits of state.f, and breaker.b
            // supplies the earlier index. Code-point stepping is the fallback when there is no
            // breaker or the breaker returns a negative value. At offset 0 nothing is computed and
            // the result is null.
            case 20: {
                m33 state = (m33) value;
                String text = state.g.e;
                long packed = state.f;
                int flags = Objects2.c;
                int offset = (int) (packed & 0xffffffffL);
                int previous = -1;
                if (offset > 0) {
                    GraphemeBreaker breaker = CommonUtils.B();
                    if (breaker != null) {
                        previous = breaker.b(text, offset - 1);
                        if (previous < 0 && offset > 0) {
                            previous = Character.offsetByCodePoints(text, offset, -1);
                        }
                    } else if (offset > 0) {
                        previous = Character.offsetByCodePoints(text, offset, -1);
                    }
                }
                if (previous != -1) {
                    // cursor is read from the same field as offset, so cursor minus previous is
                    // the step size; for example, cursor 5 and previous 3 give pc0(2, 0).
                    int cursor = (int) (((m33) value).f & 0xffffffffL);
                    result = new pc0(cursor - previous, 0);
                }
                return result;
            }
            // Forward counterpart of case 20: CommonUtils.y gives the next index after offset, and
            // the distance goes into the second slot of pc0. A return of -1 leaves the result
            // null.
            case 21: {
                m33 state = (m33) value;
                String text = state.g.e;
                long packed = state.f;
                int flags = Objects2.c;
                int offset = (int) (packed & 0xffffffffL);
                int next = CommonUtils.y(text, offset);
                if (next != -1) {
                    int delta = next - (int) (((m33) value).f & 0xffffffffL);
                    result = new pc0(0, delta);
                }
                return result;
            }
            // Cases 22 to 25 measure from the cursor to a bound taken from state, and a null bound
            // gives null. Cases 22 and 24 put cursor minus bound in the first slot, while 23 and
            // 25 put bound minus cursor in the second. For example, cursor 10 and bound 4 in case
            // 22 give pc0(6, 0).
            case 22: {
                m33 state = (m33) value;
                Number bound = state.e();
                if (bound != null) {
                    int end = bound.intValue();
                    long packed = state.f;
                    int flags = Objects2.c;
                    result = new pc0((int) (packed & 0xffffffffL) - end, 0);
                }
                return result;
            }
            case 23: {
                m33 state = (m33) value;
                Number bound = state.d();
                if (bound != null) {
                    int end = bound.intValue();
                    long packed = state.f;
                    int flags = Objects2.c;
                    result = new pc0(0, end - (int) (packed & 0xffffffffL));
                }
                return result;
            }
            case 24: {
                m33 state = (m33) value;
                Number bound = state.c();
                if (bound != null) {
                    int end = bound.intValue();
                    long packed = state.f;
                    int flags = Objects2.c;
                    result = new pc0((int) (packed & 0xffffffffL) - end, 0);
                }
                return result;
            }
            case 25: {
                m33 state = (m33) value;
                Number bound = state.b();
                if (bound != null) {
                    int end = bound.intValue();
                    long packed = state.f;
                    int flags = Objects2.c;
                    result = new pc0(0, end - (int) (packed & 0xffffffffL));
                }
                return result;
            }
            case 26: {
                ((s43) value).getClass();
                return unit;
            }
            case 27: {
                qn2 receiver = (qn2) value;
                receiver.getClass();
                on2.e(receiver, "Clear text");
                return unit;
            }
            case 28: {
                ((nb1) value).getClass();
                nb1 keyframes = (nb1) value;
                // The duration is taken from j33.h and is also the time of the final frame. The
                // frames are 0 at 0, -1 at 83, 0.5 at 216, -0.5 at 333, and 0 again at the end.
                int duration = keyframes.a = j33.h;
                Float zero = 0.0f;
                mb1 first = keyframes.a(zero, 0);
                q80 easing = j33.a;
                first.b = easing;
                keyframes.a(-1.0f, 83).b = easing;
                keyframes.a(0.5f, 216).b = easing;
                keyframes.a(-0.5f, 333).b = easing;
                // Unlike the four frames before it, the closing frame gets no easing set here.
                keyframes.a(zero, duration);
                return unit;
            }
            // Rebuilds a saved pair in which index 1 is a Boolean, with true selecting Vertical,
            // and index 0 is the Float position; for example, [12.5, true] gives r33(Vertical,
            // 12.5).
            default: {
                ((List<?>) value).getClass();
                List<?> list = (List<?>) value;
                Object saver = r33.g;

                Object item = list.get(1);
                item.getClass();
                y02 orientation = (Boolean) item ? y02.Vertical : y02.Horizontal;
                item = list.get(0);
                item.getClass();
                float position = (Float) item;
                return new r33(orientation, position);
            }
        }
    }
}
