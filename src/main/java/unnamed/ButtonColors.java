package unnamed;

public final class ButtonColors {
    public final long color;
    public final long contentColor;
    public final long disabledColor;
    public final long disabledContentColor;

    /**
     * Arguments come in a different order from the field declarations: the disabled color is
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
        int stable = ColorFormat.stable;
        // Compares all four colors, the same set hashCode combines.
        return LongValues.equal(this.color, buttonColors.color) && LongValues.equal(this.disabledColor, buttonColors.disabledColor) && LongValues.equal(this.contentColor, buttonColors.contentColor) && LongValues.equal(this.disabledContentColor, buttonColors.disabledContentColor);
    }

    @Override
    public final int hashCode() {
        int stable = ColorFormat.stable;
        // Folds in color, disabledColor, contentColor and then disabledContentColor with factor
        // 31.
        return Long.hashCode(this.disabledContentColor) + ErrorLogger.hashLong(this.contentColor, ErrorLogger.hashLong(this.disabledColor, Long.hashCode(this.color) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String colorText = ColorFormat.format(this.color);
        String disabledColorText = ColorFormat.format(this.disabledColor);
        String contentColorText = ColorFormat.format(this.contentColor);
        String disabledContentColorText = ColorFormat.format(this.disabledContentColor);
        return Errors.finish(Errors.newBuilder("ButtonColors(color=", colorText, ", disabledColor=", disabledColorText, ", contentColor="), contentColorText, ", disabledContentColor=", disabledContentColorText, ")");
    }
}
