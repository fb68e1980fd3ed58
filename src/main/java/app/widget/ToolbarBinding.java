package app.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Binding of the search screen's search bar (layout_home_search_bar): back (extra), the text box
 * (searchEdt), the clear icon (tertiary) and the search icon.
 */
public final class ToolbarBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView extra;
    public final AppCompatEditText searchEdt;
    public final AppCompatImageView tertiary;
    public final AppCompatImageView searchIcon;

    public ToolbarBinding(LinearLayoutCompat root, AppCompatImageView extra, AppCompatEditText searchEdt,
            AppCompatImageView tertiary, AppCompatImageView searchIcon) {
        this.root = root;
        this.extra = extra;
        this.searchEdt = searchEdt;
        this.tertiary = tertiary;
        this.searchIcon = searchIcon;
    }

    public static ToolbarBinding bind(View view) {
        int[] ids = {R.id.backBtn, R.id.searchEdt, R.id.clearIcon, R.id.searchIcon};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        return new ToolbarBinding((LinearLayoutCompat) view, view.findViewById(R.id.backBtn),
                view.findViewById(R.id.searchEdt), view.findViewById(R.id.clearIcon), view.findViewById(R.id.searchIcon));
    }
}
