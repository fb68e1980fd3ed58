/*
 * Handles clicks on the recycle screen, with the button's behaviour chosen by the id given at
 * construction. Id 0 dismisses the activity's controller. Id 1 opens a delete-all confirmation
 * whose callback is RecycleBinAction id 8. Every other id opens a restore confirmation wired to
 * RecycleBinAction id 9.
 */
package app.recycle.bin;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.MultiTypeDialog;
import app.dialog.TwoButtonDialog;
import app.loading.DragSelectTouchListener;
import app.resources.DialogManager;

public final class RecycleClickListener implements View.OnClickListener {
    /**
     * Fixed per listener instance; any value besides 0 and 1 gives the restore dialog.
     */
    public final int actionId;
    public final RecycleActivity activity;

    public RecycleClickListener(RecycleActivity recycleActivity, int i) {
        this.actionId = i;
        this.activity = recycleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        final RecycleActivity recycleActivity = this.activity;
        switch (i) {
            case 0:
                int code = RecycleActivity.recycleCode;
                // Throws at click time if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(recycleActivity, "this$0");
                recycleActivity.getController().dismiss();
                return;
            case 1:
                int code2 = RecycleActivity.recycleCode;
                Intrinsics.checkNotNullParameter(recycleActivity, "this$0");
                // May be null, for example before drag selection has been set up, so it is checked
                // before use.
                DragSelectTouchListener dragSelectListener = recycleActivity.dragSelectListener;
                if (dragSelectListener != null) {
                    // Any drag selection is ended before the confirmation dialog appears.
                    dragSelectListener.hide();
                }
                // The dialog only holds the callback; the delete flow starts from RecycleBinAction
                // id 8 when the dialog invokes it.
                MultiTypeDialog multiTypeDialog = new MultiTypeDialog(recycleActivity, DialogManager.getString(recycleActivity, R.string.alert_permanent_delete_all_item, "getString(...)"), RecycleDialogType.DELETE_ALL, new RecycleBinAction(recycleActivity, 8));
                multiTypeDialog.show();
                return;
            default:
                int code3 = RecycleActivity.recycleCode;
                Intrinsics.checkNotNullParameter(recycleActivity, "this$0");
                DragSelectTouchListener dragSelectListener2 = recycleActivity.dragSelectListener;
                // As in the delete case, drag selection is ended before the restore dialog opens.
                if (dragSelectListener2 != null) {
                    dragSelectListener2.hide();
                }
                // Three resource strings and the RESTORE type configure the dialog; the id 9
                // callback logs the restore event and calls restoreItems.
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(recycleActivity, DialogManager.getString(recycleActivity, R.string.restore_items, "getString(...)"), DialogManager.getString(recycleActivity, R.string.restore_item_permission, "getString(...)"), DialogManager.getString(recycleActivity, R.string.restore, "getString(...)"), new RecycleBinAction(recycleActivity, 9), RecycleDialogType.RESTORE);
                twoButtonDialog.show();
                return;
        }
    }
}
