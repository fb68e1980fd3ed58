package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** The app's text font (Inter regular), as the other screens load it. */
public final class FontUtils {
    private FontUtils() {
    }

    /** The app font, or the default typeface when the font resource cannot be loaded. */
    public static Typeface getAppFont(Context context) {
        try {
            Typeface font = ResourcesCompat.getFont(context, R.font.font_inter_regular);
            return font != null ? font : Typeface.DEFAULT;
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }
}
