/*
 * Builds two fixed sample strings: ten letters H, and the same ten repeated on a second line after
 * a newline.
 */
package app.text.layout;

import kotlin.text.StringsKt;

public abstract class LineBreakText {
    public static final String measureText;
    public static final String measureTextTwoLines;

    static {
        String repeated = StringsKt.repeat("H", 10);
        measureText = repeated;
        measureTextTwoLines = repeated + '\n' + repeated;
    }
}
