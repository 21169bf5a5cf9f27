/*
 * Gives each thread its own lazily built object, chosen by kind. Kind 0 builds a frame dispatcher
 * on the thread's Looper and Choreographer, kind 1 a strict US-locale date formatter, and any
 * other kind a Random.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalInitializer extends ThreadLocal {
    public final int kind;

    public ThreadLocalInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                Object sharedSource = FrameDispatcher.sharedSource;
                Looper myLooper = Looper.myLooper();
                // A thread without a Looper gets null after a warning, and ThreadLocal keeps that
                // null for the thread until it is set or removed.
                if (myLooper == null) {
                    Logger2.warn("no Looper on this thread");
                    return null;
                }
                Choreographer choreographer = Choreographer.getInstance();
                Handler createAsync = Handler.createAsync(myLooper);
                FrameDispatcher frameDispatcher = new FrameDispatcher(choreographer, createAsync);
                Modifier2 directBinder = SlotIterator.attach(frameDispatcher, frameDispatcher.frameListener);
                return directBinder;
            }
            case 1: {
                Locale US = Locale.US;
                DateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", US);
                // One formatter per thread matters because SimpleDateFormat is not thread-safe;
                // non-lenient parsing rejects values such as day 32 instead of rolling them over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(HexUtils.utcZone);
                return simpleDateFormat;
            }
            default: {
                return new Random();
            }
        }
    }
}
