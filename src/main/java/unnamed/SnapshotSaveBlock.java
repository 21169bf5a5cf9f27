/*
 * Wraps one vt0 content and, on h, runs a behaviour picked by kind. Kind 0 turns content's result
 * into a saveable list, checking each item against the registry of a ph2 scope. Kinds 1 to 5 run
 * one fixed composer sequence around content, and kind 6 forwards two Integers. Kinds 7 and 9
 * build a child SnapshotSaveBlock of kind 8 or 10 around the same content and pass it through
 * ma0.T to ValueWriter.wrapContent. Kind 8 and every kind from 10 up, or below 0, just call
 * content when composer.N allows, and otherwise call composer.Q.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class SnapshotSaveBlock implements vt0 {
    public vt0 content;
    public final int kind;

    public SnapshotSaveBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        y30 nodeFactory = vc1.V;
        jo1 modifier = jo1.a;
        w93 unit = w93.a;
        // content is read before the switch, so it must be set for every kind, or its first use
        // throws NullPointerException.
        vt0 content = this.content;
        switch (this.kind) {
            case 0: {
                // Saves the list, rejecting items the registry cannot store
                ph2 scope = (ph2) obj;
                // content receives the scope and obj2 unchanged and must return a List, since a
                // null return fails at size().
                List list = (List) content.h(scope, obj2);
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object item = list.get(index);
                    // Null items are skipped, so a list that holds nulls can still be saved.
                    if (item != null) {
                        th2 registry = scope.e;
                        // With no registry (scope.e null), no item is checked. Otherwise the first
                        // item that registry.b rejects throws. For example, a rejected "x" at
                        // index 2 gives "item at index 2 can't be saved: x".
                        if (registry != null && !registry.b(item)) {
                            throw new IllegalArgumentException("item at index " + index + " can't be saved: " + item);
                        }
                    }
                }
                // An empty list yields null. A non-empty one is copied into a new ArrayList, so
                // adding to or removing from the original later does not change the returned list.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
            }
            case 1: {
                // Layout node wrapping the content
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                // changed is false only when the low two bits equal 2, as with flags 2. Flags 0, 1
                // or 3 give true.
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    pn1 policy = hr.c(p4.k, false);
                    // The composer's long field T is folded to an int with Long.hashCode and later
                    // written under p4.L.
                    int hash = Long.hashCode(composer.T);
                    w52 locals = composer.l();
                    mo1 materialized = ma0.P(composer, modifier);
                    composer.a0();
                    // composer.S decides whether composer.k receives nodeFactory or composer.k0 is
                    // called instead. Both paths then share the writes below.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    // The four values are written in a fixed order, with qo2.P between the third
                    // and fourth. content runs only after them and before composer.p(true).
                    qo2.U(composer, p4.K, policy);
                    qo2.U(composer, p4.J, locals);
                    qo2.U(composer, p4.L, Integer.valueOf(hash));
                    qo2.P(composer);
                    qo2.U(composer, p4.I, materialized);
                    content.h(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Cases 2 through 5 repeat case 1 step for step, so an edit to one kind leaves the
            // others as they were and must be repeated in each.
            case 2: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    pn1 policy = hr.c(p4.k, false);
                    int hash = Long.hashCode(composer.T);
                    w52 locals = composer.l();
                    mo1 materialized = ma0.P(composer, modifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    qo2.U(composer, p4.K, policy);
                    qo2.U(composer, p4.J, locals);
                    qo2.U(composer, p4.L, Integer.valueOf(hash));
                    qo2.P(composer);
                    qo2.U(composer, p4.I, materialized);
                    content.h(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    pn1 policy = hr.c(p4.k, false);
                    int hash = Long.hashCode(composer.T);
                    w52 locals = composer.l();
                    mo1 materialized = ma0.P(composer, modifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    qo2.U(composer, p4.K, policy);
                    qo2.U(composer, p4.J, locals);
                    qo2.U(composer, p4.L, Integer.valueOf(hash));
                    qo2.P(composer);
                    qo2.U(composer, p4.I, materialized);
                    content.h(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    pn1 policy = hr.c(p4.k, false);
                    int hash = Long.hashCode(composer.T);
                    w52 locals = composer.l();
                    mo1 materialized = ma0.P(composer, modifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    qo2.U(composer, p4.K, policy);
                    qo2.U(composer, p4.J, locals);
                    qo2.U(composer, p4.L, Integer.valueOf(hash));
                    qo2.P(composer);
                    qo2.U(composer, p4.I, materialized);
                    content.h(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 5: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    pn1 policy = hr.c(p4.k, false);
                    int hash = Long.hashCode(composer.T);
                    w52 locals = composer.l();
                    mo1 materialized = ma0.P(composer, modifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    qo2.U(composer, p4.K, policy);
                    qo2.U(composer, p4.J, locals);
                    qo2.U(composer, p4.L, Integer.valueOf(hash));
                    qo2.P(composer);
                    qo2.U(composer, p4.I, materialized);
                    content.h(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 6: {
                // Both arguments are cast to Integer, so a value of another type throws
                // ClassCastException, while null passes the cast and reaches content as is.
                Integer first = (Integer) obj;
                Integer second = (Integer) obj2;
                content.h(first, second);
                return unit;
            }
            case 7: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    // MathUtils.prepare is called with 0 and the composer before the child is
                    // built.
                    MathUtils.prepare(0, composer);
                    // The child of kind 8 shares this content and, on its own h, only calls
                    // content when composer.N allows. ma0.T receives it with a fixed number, and
                    // that result goes to ValueWriter.wrapContent.
                    SnapshotSaveBlock snapshotSaveBlock = new SnapshotSaveBlock(8);
                    snapshotSaveBlock.content = content;
                    // The fence orders the content write before the child is handed to ma0.T.
                    VarHandle.storeStoreFence();
                    ValueWriter.wrapContent(ma0.T(-1790687532, snapshotSaveBlock, composer), composer, 6);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 8: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    content.h(composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 9: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    MathUtils.prepare(0, composer);
                    // Kind 10 has no case of its own, so the child runs the default branch, which
                    // behaves exactly like kind 8.
                    SnapshotSaveBlock snapshotSaveBlock2 = new SnapshotSaveBlock(10);
                    snapshotSaveBlock2.content = content;
                    VarHandle.storeStoreFence();
                    ValueWriter.wrapContent(ma0.T(1402627980, snapshotSaveBlock2, composer), composer, 6);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Reached by kind 10, any larger kind and any negative kind. All of them call content
            // with 0 when composer.N returns true.
            default: {
                gw0 composer = (gw0) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                if (composer.N(flags & 1, changed)) {
                    content.h(composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
