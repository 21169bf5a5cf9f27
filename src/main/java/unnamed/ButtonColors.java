/*
 * Immutable set of four packed colour values for a button, enabled and disabled, for its container
 * and its content. equals and hashCode cover all four fields, and toString renders each one
 * through ColorFormat.format.
 */
package unnamed;

public final class ButtonColors {
    public final long color;
    public final long contentColor;
    public final long disabledColor;
    public final long disabledContentColor;

    /**
     * Parameters come in the order color, disabledColor, contentColor, disabledContentColor, which
     * differs from the field declarations, so callers must pass the disabled container colour
     * second.
     */
    public ButtonColors(long color, long disabledColor, long contentColor, long disabledContentColor) {
        this.color = color;
        this.disabledColor = disabledColor;
        this.contentColor = contentColor;
        this.disabledContentColor = disabledContentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) obj;
        return this.color == buttonColors.color && this.disabledColor == buttonColors.disabledColor && this.contentColor == buttonColors.contentColor && this.disabledContentColor == buttonColors.disabledContentColor;
    }

    @Override
    public final int hashCode() {
        // Folds in color, then disabledColor, then contentColor through ErrorLogger with
        // multiplier 31, and adds disabledContentColor last.
        return Long.hashCode(this.disabledContentColor) + ErrorLogger.combineLong(this.contentColor, ErrorLogger.combineLong(this.disabledColor, Long.hashCode(this.color) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String colorText = ColorFormat.format(this.color);
        String disabledColorText = ColorFormat.format(this.disabledColor);
        String contentColorText = ColorFormat.format(this.contentColor);
        String disabledContentColorText = ColorFormat.format(this.disabledContentColor);
        return "ButtonColors(color=" + colorText + ", disabledColor=" + disabledColorText + ", contentColor=" + contentColorText + ", disabledContentColor=" + disabledContentColorText + ")";
    }
}
