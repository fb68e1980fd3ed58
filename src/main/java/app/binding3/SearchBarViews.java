/*
 * Holds an edit field and two text views of a CardView-rooted dialog and exposes them under the
 * names different dialogs use. The two constructors take the same four types, with the edit field
 * and hintText swapped in position; rootView is not kept. getCancelButton and getSecondaryButton
 * return the same view, and so do getSaveButton and getPrimaryButton.
 */
package app.binding3;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class SearchBarViews {
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatTextView errorText;
    
    public SearchBarViews(@NonNull final CardView rootView, @NonNull final AppCompatEditText searchInput, @NonNull final AppCompatTextView hintText, @NonNull final AppCompatTextView errorText) {
        this.searchInput = searchInput;
        this.hintText = hintText;
        this.errorText = errorText;
    }
    
    /**
     * Java picks this overload or the other one from the static type of the second argument, text
     * view or edit text; both store the views identically.
     */
    public SearchBarViews(@NonNull final CardView rootView, @NonNull final AppCompatTextView hintText, @NonNull final AppCompatEditText searchInput, @NonNull final AppCompatTextView errorText) {
        this.hintText = hintText;
        this.searchInput = searchInput;
        this.errorText = errorText;
    }
    
    /** The rename dialog's names for its views (RenameDialog binds cancel, name field, save). */
    public AppCompatEditText getFileName() {
        return searchInput;
    }

    public AppCompatTextView getCancelButton() {
        return hintText;
    }

    public AppCompatTextView getSaveButton() {
        return errorText;
    }

    /** The album name dialog's names for its buttons (MultiTypeDialog type 2: cancel, ok). */
    public AppCompatTextView getSecondaryButton() {
        return hintText;
    }

    public AppCompatTextView getPrimaryButton() {
        return errorText;
    }
}
