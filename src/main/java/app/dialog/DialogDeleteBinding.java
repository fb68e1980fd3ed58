/*
 * Holds the views of the delete confirmation as final fields. It finds nothing itself, so every
 * view is passed in already looked up and the constructor only stores them.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;

/**
 * Views of dialog_delete, the delete confirmation of AppDialog (type 1): AppDialog looks them up
 * and hands them in.
 */
public final class DialogDeleteBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final AppCompatTextView btnNo;
    @NonNull
    public final AppCompatTextView btnYes;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayout recycleBinView;
    @NonNull
    public final AppCompatTextView txtDeleteConfirm;
    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * Arguments come in the same order as the fields, from the card root to the title.
     */
    public DialogDeleteBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnNo,
            @NonNull AppCompatTextView btnYes, @NonNull AppCompatCheckBox checkBox,
            @NonNull LinearLayout recycleBinView, @NonNull AppCompatTextView txtDeleteConfirm,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.checkBox = checkBox;
        this.recycleBinView = recycleBinView;
        this.txtDeleteConfirm = txtDeleteConfirm;
        this.txtTitle = txtTitle;
    }
}
