package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/** View helpers of the editor's dialogs and lists: the keyboard for a text field, a drawable. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    /** Brings up the keyboard for the text field. */
    public static void showKeyboard(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A fresh copy of a drawable resource (so tinting it leaves the others as they are). */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        return drawable != null ? drawable.mutate() : null;
    }
}
