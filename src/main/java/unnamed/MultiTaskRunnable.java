/*
 * Zero-argument action whose behaviour depends on variant. Variants 0, 1 and 3 cast second to an
 * item type and pass it to the callback held in first. Variant 2 reads frames from a reader until
 * it stops, then closes the connection with a status that depends on how the reading ended. Any
 * other variant launches a wallpaper and reports failure with a log entry and a toast. first and
 * second hold different types for each variant, so they must be set to match it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

public final class MultiTaskRunnable implements ActionFunction {
    public final int variant;
    public Object first;
    public Object second;

    public MultiTaskRunnable(int i) {
        this.variant = i;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ((ContinuationCallback) this.first).invoke((NetworkBlockedApp) this.second);
                return unit;
            case 1:
                ((ContinuationCallback) this.first).invoke((OverlayItem) this.second);
                return unit;
            case 2:
                FrameConnection connection = (FrameConnection) this.second;
                FrameReader reader = (FrameReader) this.first;
                // The first frame is read with the flag true. If that read returns false, an
                // IOException is raised and handled below like any other read error.
                try {
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // The empty loop body is intended: nextFrame does all the work until it
                    // returns false.
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (IOException e) {
                    // An I/O failure closes the connection with codes (2, 2) and the exception,
                    // closes the reader and returns normally. Any other throwable closes with (3,
                    // 3) and is rethrown after the reader is closed.
                    connection.close(2, 2, e);
                    HexUtils.closeQuietly(reader);
                    return unit;
                } catch (Throwable th) {
                    connection.close(3, 3, null);
                    HexUtils.closeQuietly(reader);
                    throw th;
                }
                // Reading that ends normally closes the connection with (1, 9).
                connection.close(1, 9, null);
                HexUtils.closeQuietly(reader);
                return unit;
            case 3:
                ((ContinuationCallback) this.first).invoke((ListEntry) this.second);
                return unit;
            default:
                Context context = (Context) this.second;
                WallpaperItem wallpaperItem = (WallpaperItem) this.first;
                try {
                    WallpaperUi.launchWallpaper(context, wallpaperItem);
                } catch (Exception e2) {
                    boolean z = AdbLogger.DEBUG_ENABLED;
                    AdbLogger.errorWithException("WallpaperPickerCompose", "\u8bbe\u7f6e\u58c1\u7eb8\u5931\u8d25", e2);
                    // Toast duration 1 is Toast.LENGTH_LONG. The error is logged with the
                    // exception before the toast is shown.
                    Toast.makeText(context, "\u8bbe\u7f6e\u58c1\u7eb8".concat("\u5931\u8d25"), 1).show();
                }
                return unit;
        }
    }
}
