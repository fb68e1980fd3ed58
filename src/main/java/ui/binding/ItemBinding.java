/*
 * Holds the three views of a choice row, each reachable under two field names.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemBinding {
    /**
     * Root layout used by ItemHolder's super call.
     */
    public final LinearLayoutCompat layoutRoot;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;
    /** The same views under the names ChoiceAdapter's feedback rows read. */
    public final LinearLayoutCompat root;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    /**
     * Each argument is stored in two fields, so both names always point at the same views.
     */
    public ItemBinding(LinearLayoutCompat rootView, AppCompatImageView icon,
                       AppCompatTextView title, int i) {

        this.layoutRoot = rootView;
        this.icon = icon;
        this.title = title;
        this.root = rootView;
        this.imageView = icon;
        this.textView = title;
    }

}
