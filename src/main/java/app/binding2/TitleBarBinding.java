/*
 * Holds the root, divider and title of a section-title row. inflate builds one from the
 * hidden-albums title layout and checks that both children exist.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syvitec.gallery.photoeditor.photo.album.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class TitleBarBinding {
    /**
     * Same object as rootLayout; both constructors set the two together.
     */
    public final LinearLayoutCompat rootView;
    /** rootView under the name the section header holder reads it by (ui.adapter.HeaderHolder). */
    public final LinearLayoutCompat rootLayout;

    public final View divider;

    public final AppCompatTextView titleText;

    public TitleBarBinding(LinearLayoutCompat rootView,
                           View divider, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Gives the same result as the other constructor with the last two arguments swapped. A call
     * passing two AppCompatTextViews matches both and does not compile.
     */
    public TitleBarBinding(LinearLayoutCompat rootView,
                           AppCompatTextView titleText, View divider) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.divider = divider;
    }

    /** Inflates layout/vault_item_hidden_title, the vault list's hidden-albums section title. */
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new row itself while still using parent
        // for its layout params; the row is added by hand below. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.vault_item_hidden_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View divider = root.findViewById(R.id.hiddenDivider);
        AppCompatTextView title = root.findViewById(R.id.hiddenTitle);
        if (divider == null || title == null) {
            throw new NullPointerException("Missing required view in vault_item_hidden_title");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
        return new TitleBarBinding((LinearLayoutCompat) root, divider, title);
    }
}
