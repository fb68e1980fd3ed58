package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the recycle bin screen (activity_recycle) and of the places map screen
 * (activity_map). As in the other merged bindings, fields are View or Object so that both
 * constructors fill the same fields; callers cast a field to its screen's type. Nested bindings
 * (toolbar, banner ad) are held as Object.
 */
public final class ActivityBinding {
    public final ViewGroup root;

    /** Recycle: the toolbar binding (EditorToolbarBinding). */
    public final Object contentView;

    /** Recycle: the same toolbar under its other name. */
    public final Object toolbar;

    /** Recycle: the banner ad binding. Map: the progress overlay. */
    public final Object rootLayout;

    /** Map: the banner ad binding. */
    public final Object layoutView;

    /** Recycle: the auto-delete switch, under both names. */
    public final View imageView;

    public final View recycleSwitch;

    /** Recycle: the progress overlay, under both names. */
    public final View progressLayout;

    public final View progressBar;

    public final View emptyLayout;

    /** The media (recycle) or place (map) list, under the names each screen uses. */
    public final View imageRecycler;

    public final View topRightRadius;

    public final View albumList;

    public final View selectMediaLayoutStub;

    /** Map: the bottom sheet holding the place list. */
    public final View bottomSheet;

    /** Map: the location permission prompt's binding. */
    public final Object bottomLeftRadius;

    public ActivityBinding(RelativeLayout root, Object toolbarBinding, Object bannerBinding,
                           SwitchCompat recycleSwitch, FrameLayout progressLayout,
                           LinearLayoutCompat emptyLayout, RecyclerView imageRecycler,
                           ViewStub selectMediaLayoutStub) {
        this.root = root;
        this.contentView = toolbarBinding;
        this.toolbar = toolbarBinding;
        this.rootLayout = bannerBinding;
        this.layoutView = null;
        this.imageView = recycleSwitch;
        this.recycleSwitch = recycleSwitch;
        this.progressLayout = progressLayout;
        this.progressBar = progressLayout;
        this.emptyLayout = emptyLayout;
        this.imageRecycler = imageRecycler;
        this.topRightRadius = imageRecycler;
        this.albumList = imageRecycler;
        this.selectMediaLayoutStub = selectMediaLayoutStub;
        this.bottomSheet = null;
        this.bottomLeftRadius = null;
    }

    public ActivityBinding(ViewGroup root, View bottomSheet, Object bannerBinding,
                           Object permissionBinding, FrameLayout progressLayout,
                           LinearLayoutCompat emptyLayout, RecyclerView albumList) {
        this.root = root;
        this.contentView = null;
        this.toolbar = null;
        this.rootLayout = progressLayout;
        this.layoutView = bannerBinding;
        this.imageView = null;
        this.recycleSwitch = null;
        this.progressLayout = progressLayout;
        this.progressBar = progressLayout;
        this.emptyLayout = emptyLayout;
        this.imageRecycler = albumList;
        this.topRightRadius = albumList;
        this.albumList = albumList;
        this.selectMediaLayoutStub = null;
        this.bottomSheet = bottomSheet;
        this.bottomLeftRadius = permissionBinding;
    }

    public Object getRootLayout() {
        return rootLayout;
    }

    public Object getContentView() {
        return contentView;
    }

    public View getProgressBar() {
        return progressBar;
    }

    public View getEmptyLayout() {
        return emptyLayout;
    }

    public View getImageRecycler() {
        return imageRecycler;
    }
}
