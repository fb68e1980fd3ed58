package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The buttons of the permanent-delete confirmation (MultiTypeDialog type 1): index 0 is the delete
 * button, which closes the dialog and runs its second callback (the delete); any other index is
 * cancel, which closes it and runs the first callback.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {
    public final MultiTypeDialog dialog;
    public final int index;

    public DeleteDialogClickListener(MultiTypeDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Object callback = index == 0 ? dialog.extra : dialog.listener;
        if (callback != null) {
            ((Function0<?>) callback).invoke();
        }
    }
}
