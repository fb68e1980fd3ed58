/*
 * Lookup table indexed by Bitmap.CompressFormat ordinal: PNG maps to 1, WEBP to 2 and every other
 * format to 0. Each entry is guarded, so a format missing at runtime leaves its slot at 0.
 */
package app.image.compress;

import android.graphics.Bitmap;

public abstract class CompressFormatSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        int[] iArr = new int[Bitmap.CompressFormat.values().length];
        try {
            iArr[Bitmap.CompressFormat.PNG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Bitmap.CompressFormat.WEBP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$android$graphics$Bitmap$CompressFormat = iArr;
    }
}
