package unnamed;

import androidx.compose.ui.text.PlatformParagraphStyle;

/**
 * Value holder for an optional PlatformParagraphStyle; equality, hash and text form all come from
 * that style alone.
 */
public final class PlatformTextStyle {

    public PlatformParagraphStyle paragraphStyle;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformTextStyle)) {
            return false;
        }
        return ObjectUtils.areEqual(paragraphStyle, ((PlatformTextStyle) obj).paragraphStyle);
    }

    @Override
    public final int hashCode() {
        PlatformParagraphStyle platformParagraphStyle = paragraphStyle;
        // A null style hashes to 0.
        return platformParagraphStyle != null ? platformParagraphStyle.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // spanStyle is always printed as null; only the paragraph style varies in the output.
        return "PlatformTextStyle(spanStyle=null, paragraphSyle=" + paragraphStyle + ")";
    }
}
