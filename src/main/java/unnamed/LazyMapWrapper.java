/*
 * Wraps a uh2 delegate, which vh2.a builds from a map and a lambda that holds the provider,
 * together with a second qh2. Calls to a, b and d go to the delegate, while f and the composable e
 * go to the wrapped instance. Before c returns the delegate's map, it calls wrapped.f on every
 * element currently in the cache set. e also remembers a per-key lambda for in1.w and registers a
 * restart block for the composer.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Map;

public final class LazyMapWrapper implements th2, qh2 {

    public final uh2 delegate;

    public final qh2 wrapped;

    public final wq1 cache;

    public LazyMapWrapper(th2 provider, Map delegate, rh2 wrapped) {
        ff1 lambda = new ff1(2);
        lambda.e = provider;
        // The fence orders the write of the provider into the lambda before the lambda is handed
        // to vh2.a.
        VarHandle.storeStoreFence();
        this.delegate = vh2.a(delegate, lambda);
        this.wrapped = wrapped;
        // Reading fj2.a also initialises fj2.
        wq1 emptySet = fj2.a;
        this.cache = new wq1();
    }

    @Override
    public final sh2 a(String childName, gt0 factory) {
        return this.delegate.a(childName, factory);
    }

    @Override
    public final boolean b(Object key) {
        return this.delegate.b(key);
    }

    @Override
    public final Map c() {
        wq1 set = this.cache;
        Object[] elements = set.b;
        long[] metadata = set.a;
        // length is the last metadata word index visited, so the final word of the array is never
        // scanned.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // A word is skipped only when all eight of its control bytes match the pattern
                // this mask tests. Otherwise each byte is checked in turn, and a byte below 128
                // marks a slot whose element is passed to wrapped.f.
                if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                    // The shift expression is 0 while i is below length and 1 when i equals
                    // length, so earlier words scan 8 bytes and the last visited word scans 7,
                    // which also ends the loop.
                    int length2 = 8 - (~(i - length) >>> 31);
                    for (int i2 = 0; i2 < length2; i2++) {
                        if ((j & 255) < 128) {
                            // Slot index is word index times 8 plus byte position, e.g. word 2,
                            // byte 3 gives element 19.
                            Object obj = elements[(i << 3) + i2];
                            this.wrapped.f(obj);
                        }
                        j >>= 8;
                    }
                    if (length2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return this.delegate.c();
    }

    @Override
    public final Object d(String xPath) {
        return this.delegate.d(xPath);
    }

    @Override
    public final void f(Object requiredKey) {
        this.wrapped.f(requiredKey);
    }

    @Override
    public final void e(Object key, e20 content, l30 changed, int $dirty) {
        // For each of key, content and this whose two $dirty bits are unset, the composer's change
        // check records 4, 32 or 256 when the value changed and 2, 16 or 128 when it did not.
        gw0 composer = (gw0) changed;
        composer.Y(-858296452);
        int $dirty2 = $dirty;
        if (($dirty & 6) == 0) {
            $dirty2 |= composer.h(key) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty2 |= composer.h(content) ? 32 : 16;
        }
        if (($dirty & 384) == 0) {
            $dirty2 |= composer.h(this) ? 256 : 128;
        }
        // The body is skipped through Q unless N permits it; (dirty & 147) != 146 is false only
        // when all three values report unchanged and bit 0 is clear.
        if (composer.N($dirty2 & 1, ($dirty2 & 147) != 146)) {
            // Masking with 126 forwards only the key and content bits to the wrapped call.
            this.wrapped.e(key, content, composer, $dirty2 & 126);
            boolean invalid = composer.h(this) | composer.h(key);
            Object remembered = composer.K();
            // The lambda is rebuilt only when this or key changed or nothing has been stored yet
            // (k30.a), and h0 stores it for later compositions.
            if (invalid || remembered == k30.a) {
                k0 lambda = new k0(25);
                lambda.e = this;
                lambda.f_2 = key;
                VarHandle.storeStoreFence();
                remembered = lambda;
                composer.h0(lambda);
            }
            in1.w(key, (rt0) remembered, composer);
        } else {
            composer.Q();
        }
        // When a restart scope exists, a ke block that holds this, key, content and the original
        // $dirty is attached, so the call can be repeated with the same arguments.
        tc2 scope = composer.r();
        if (scope != null) {
            ke restart = new ke(7);
            restart.g = this;
            restart.h = key;
            restart.e = content;
            restart.f = $dirty;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }
}
