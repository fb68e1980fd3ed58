package app.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * A view binding shared by several small layouts: the root and five looked-up views, kept in the
 * order the binding's users pass them; kind says which layout filled it (17 the photos tab, 8 the
 * permission dialog, 19 a junk row, 10 a pro-feature row...), so each user casts the slots it
 * knows. For the photos tab: extra = the media list, tertiary = the empty layout, primary = the fast
 * scroller, quaternary = the progress bar, secondary = the native-ad slot's binding. Kind 20 is an
 * explore-tab tool section (item_explore_tab_tool_section), whose views also have their names.
 */
public final class ViewState {
    public final View root;
    public final Object extra;
    public final Object tertiary;
    public final Object primary;
    public final Object quaternary;
    public final Object secondary;
    public final int kind;
    public final Object titleText;
    public final Object iconImage;
    public final Object lottieIcon;
    public final Object toolsList;
    /** The crop screen's loading layout (kind 21); the photo editor's filter save button (kind 15); a junk row's size (kind 19). */
    public final Object delegate;
    /** A junk row (kind 19, item_remove_junk_sub): its title and its clickable body. */
    public final Object fallback;
    public final Object itemSub;

    public ViewState(View root, Object extra, Object tertiary, Object primary, Object quaternary, Object secondary, int kind) {
        this.root = root;
        this.extra = extra;
        this.tertiary = tertiary;
        this.primary = primary;
        this.quaternary = quaternary;
        this.secondary = secondary;
        this.kind = kind;
        this.titleText = kind == 20 ? extra : null;
        this.iconImage = kind == 20 ? tertiary : null;
        this.lottieIcon = kind == 20 ? primary : null;
        this.toolsList = kind == 20 ? quaternary : null;
        this.delegate = kind == 21 ? primary : kind == 15 ? quaternary : kind == 19 ? quaternary : null;
        this.fallback = kind == 19 ? secondary : null;
        this.itemSub = kind == 19 ? primary : null;
    }

    /** Inflates an explore-tab tool section (kind 20) without attaching it; a missing view names its id. */
    public static ViewState inflateExploreSection(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_explore_tab_tool_section, parent, false);
        int[] ids = {R.id.sectionTitle, R.id.ivSectionImage, R.id.lottieView, R.id.rvToolData, R.id.exploreTextLine};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ViewState(root, views[0], views[1], views[2], views[3], views[4], 20);
    }

    /**
     * The pro banner of the AI screens (layout_pro_banner, kind 5): extra = the banner layout,
     * tertiary = its go-pro button, primary = the rocket image, quaternary = the text block,
     * secondary = the try text. A missing view names its id.
     */
    public static ViewState bindProBanner(View view) {
        int[] ids = {R.id.goProBtn, R.id.imgRocket, R.id.textLayout, R.id.tvTry};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new ViewState(view, view, views[0], views[1], views[2], views[3], 5);
    }

    /** The root of a layout whose root is a LinearLayoutCompat (the explore section). */
    public LinearLayoutCompat getLinearLayout() {
        return (LinearLayoutCompat) root;
    }

    /** The root of a layout whose root is a ConstraintLayout (a junk row). */
    public androidx.constraintlayout.widget.ConstraintLayout getConstraintLayout() {
        return (androidx.constraintlayout.widget.ConstraintLayout) root;
    }

    /** The pro banner's tappable root (extra), which opens the paywall. */
    public final View getActionButton() {
        return extra instanceof View ? (View) extra : null;
    }

    public View getRoot() {
        return root;
    }

    /** The photo editor's filter panel (kind 15): its filter list. */
    public final Object getRecyclerView() {
        return primary;
    }

    public final Object getRecycler() {
        return primary;
    }
}
