/*
 * Two-argument callback that copies twenty of its fields into a b70 and hands it, wrapped by
 * ma0.T, to host.g with the composer. The second argument's low bits, passed to composer.N, decide
 * whether that work runs or composer.Q() runs instead. host itself is not part of the snapshot.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SaveStateAction implements vt0 {
    public e20 host;
    public j53 params;
    public fg1 owner;
    public int count;
    public int index;
    public boolean active;
    public r33 focus;
    public g43 token;
    public ce3 bounds;
    public mo1 bufferA;
    public mo1 bufferB;
    public mo1 bufferC;
    public mo1 bufferD;
    public tr target;
    public a43 config;
    public boolean flag;
    public ze3 label;
    public b80 state;
    public rt0 callback;
    public ux1 slot;
    public uc0 ref;

    @Override
    public final Object h(Object obj, Object obj2) {
        e20 hostContent = host;
        j53 paramsValue = params;
        fg1 ownerValue = owner;
        int i = count;
        int i2 = index;
        boolean z = active;
        r33 focusValue = focus;
        g43 tokenValue = token;
        ce3 boundsValue = bounds;
        mo1 chainA = bufferA;
        mo1 chainB = bufferB;
        mo1 chainC = bufferC;
        mo1 chainD = bufferD;
        tr targetValue = target;
        a43 configValue = config;
        boolean z2 = flag;
        ze3 labelValue = label;
        b80 stateValue = state;
        rt0 callbackValue = callback;
        ux1 slotValue = slot;
        uc0 refValue = ref;
        l30 composeContext = (l30) obj;
        // Throws on a null or non-Integer second argument, and the first argument must be a gw0.
        int intValue = (Integer) obj2;
        gw0 composer = (gw0) composeContext;
        // N gets bit 0 and whether the low two bits differ from 2. Example: 2 gives (0, false), 3
        // gives (1, true) and 0 gives (0, true).
        if (composer.N(intValue & 1, (intValue & 3) != 2)) {
            b70 snapshot = new b70();
            snapshot.d = paramsValue;
            snapshot.e = ownerValue;
            snapshot.f = i;
            snapshot.g = i2;
            snapshot.h = z;
            snapshot.i = focusValue;
            snapshot.j = tokenValue;
            snapshot.k = boundsValue;
            snapshot.l = chainA;
            snapshot.m = chainB;
            snapshot.n = chainC;
            snapshot.o = chainD;
            snapshot.p = targetValue;
            snapshot.q = configValue;
            snapshot.r = z2;
            snapshot.s = labelValue;
            snapshot.t = stateValue;
            snapshot.u = callbackValue;
            snapshot.v = slotValue;
            snapshot.w = refValue;
            // The fence orders the twenty field stores before any later store, so code that
            // obtains snapshot through what follows sees its fields filled.
            VarHandle.storeStoreFence();
            hostContent.g(ma0.T(-44346382, snapshot, composer), composer, 6);
        } else {
            composer.Q();
        }
        return w93.a;
    }
}
