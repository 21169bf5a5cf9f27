package unnamed;

/**
 * Builds a line of ten "H" characters and the same line repeated on two lines joined by a newline.
 */
public abstract class TextConstants {

    public static final String line = kotlin.text.StringsKt.repeat("H", 10);
    public static final String doubleLine = TextConstants.line + "\n" + TextConstants.line;
}
