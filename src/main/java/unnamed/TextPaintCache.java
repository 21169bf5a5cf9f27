/*
 * Holds a TextPaint, alongside a static ThreadLocal that gives each thread its own slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintCache {
    public static final ThreadLocal threadPaint = new ThreadLocal<>();
    public TextPaint paint;
}
