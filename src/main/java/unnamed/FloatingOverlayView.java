package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * The floating window's view: the guide text, white on a translucent dark rounded background.
 */
public final class FloatingOverlayView extends TextView {
    public FloatingOverlayView(Context context, String content) {
        super(context);
        setText(content);
        setTextColor(Color.WHITE);
        setTextSize(14f);
        setPadding(24, 16, 24, 16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(16f);
        setBackground(background);
        setElevation(8f);
    }
}
