package app.dialog.wallpaper;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.dialog.MediaDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of the set-wallpaper chooser (MediaDialog mode 2). Kind 0 is the lock screen, 1
 * the home screen, 2 both; each hands the chosen target (the LockScreen, HomeScreen or
 * HomeAndLockScreen integer) to the dialog's callback. Kind 3 is cancel. Every kind closes the
 * dialog.
 */
public final class OptionClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final MediaDialog dialog;
    public final int kind;

    public OptionClickListener(MediaDialog dialog, int kind) {
        super(1);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(View view) {
        int target;
        switch (kind) {
            case 0:
                target = R.integer.LockScreen;
                break;
            case 1:
                target = R.integer.HomeScreen;
                break;
            case 2:
                target = R.integer.HomeAndLockScreen;
                break;
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
        dialog.dismiss();
        Function1 callback = (Function1) dialog.getBuilderData();
        if (callback != null) {
            callback.invoke(dialog.getContext().getResources().getInteger(target));
        }
        return Unit.INSTANCE;
    }
}
