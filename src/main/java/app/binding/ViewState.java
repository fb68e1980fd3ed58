package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * The sticker screen's view binding (activity_sticker, kind 14) and its search toolbar's
 * (layout_sticker_toolbar, kind 15), with the slots in the order their users read them.
 * Screen: primary = the empty layout, tertiary = the loading layout, secondary = the banner slot's
 * binding, delegate = the sticker grid, fallback = the toolbar's binding.
 * Toolbar: extra = the back button, secondary = the search field, tertiary = the clear icon,
 * delegate = the search icon.
 */
public final class ViewState {
    public final View root;
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;
    public final Object delegate;
    public final Object fallback;
    public final Object extra;
    public final int kind;
    /** The screen's slots under the names other users give them. */
    public final View emptyView;
    public final View progressBar;
    public final Object adLayout;
    /** The toolbar's search field under the names other users give it. */
    public final AppCompatEditText input;
    public final AppCompatEditText editText;

    public ViewState(RelativeLayout root, Object emptyLayout, Object progressBar, Object adContainer,
                     Object stickerList, Object toolbar, int kind) {
        this.root = root;
        this.primary = emptyLayout;
        this.tertiary = progressBar;
        this.secondary = adContainer;
        this.delegate = stickerList;
        this.fallback = toolbar;
        this.extra = null;
        this.kind = kind;
        this.emptyView = (View) emptyLayout;
        this.progressBar = (View) progressBar;
        this.adLayout = adContainer;
        this.input = null;
        this.editText = null;
    }

    private ViewState(View root, AppCompatImageView back, AppCompatEditText search,
                      AppCompatImageView clear, AppCompatImageView searchIcon) {
        this.root = root;
        this.primary = null;
        this.tertiary = clear;
        this.secondary = search;
        this.delegate = searchIcon;
        this.fallback = null;
        this.extra = back;
        this.kind = 15;
        this.emptyView = null;
        this.progressBar = null;
        this.adLayout = null;
        this.input = search;
        this.editText = search;
    }

    /** Binds the search toolbar; a missing view names its id. */
    public static ViewState bindToolbar(View view) {
        int[] ids = {R.id.iv_back, R.id.searchEdt, R.id.iv_clear, R.id.iv_search};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new ViewState(view, (AppCompatImageView) views[0], (AppCompatEditText) views[1],
                (AppCompatImageView) views[2], (AppCompatImageView) views[3]);
    }

    public RelativeLayout getRelativeLayout() {
        return (RelativeLayout) root;
    }
}
