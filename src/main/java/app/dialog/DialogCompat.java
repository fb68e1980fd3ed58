package app.dialog;

import android.content.DialogInterface;

/**
 * A dialog whose button clicks reach it through AppSettingsDialogClickListener (any type but 0):
 * handleClick hands the click to the dialog's own onButtonClick.
 */
public abstract class DialogCompat {
    public abstract void onButtonClick(DialogInterface dialog, int which);

    public static void handleClick(DialogCompat target, DialogInterface dialog, int which) {
        target.onButtonClick(dialog, which);
    }
}
