/*
 * Inflates the vault date header and keeps its root and date text. Because inflate is the only way
 * to build the binding, both fields are always set.
 */
package app.titles;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** View binding of layout/vault_item_date, a date header of the vault media list. */
public final class HiddenTitleWithAddBinding {
    public final RelativeLayout primary;
    public final AppCompatTextView secondary;

    private HiddenTitleWithAddBinding(RelativeLayout primary, AppCompatTextView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static HiddenTitleWithAddBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list adds the row itself; parent only supplies layout
        // params.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.vault_item_date, parent, false);
        AppCompatTextView text = root.findViewById(R.id.vaultDateText);
        // Fails at once with the layout's name if the date text id is absent.
        if (text == null) {
            throw new NullPointerException("Missing required view in vault_item_date");
        }
        return new HiddenTitleWithAddBinding(root, text);
    }
}
