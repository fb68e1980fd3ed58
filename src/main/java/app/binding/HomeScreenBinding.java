/*
 * Holds the views of one of six inflated layouts in one class. Each constructor sets layoutType to
 * its own value (0 to 5) and assigns all fifteen final view fields in its own order, so the same
 * field holds different widgets under different types. The type 2 and type 4 constructors also
 * fill the non-final alias fields, which point at views already stored in the final fields. No
 * logic runs beyond these assignments, so a caller must read layoutType before casting a field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvinix.commons.utils.CustomTabLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;
import com.selvenor.utility.AutoZoomRippleButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.binding2.EditorToolbarBinding;
import app.imaging.TypedHolder;
import app.reminder.PermissionDialogBinding;
import app.viewstate.ViewState;

/**
 * View holder shared by several layouts; {@link #layoutType} tells which
 * constructor filled the fields and so what each field holds.
 */
public final class HomeScreenBinding {
    /**
     * Ranges over 0 to 5, one value per constructor. The constructors' order in the class does not
     * follow these numbers.
     */
    public final int layoutType;
    public final ViewGroup mainGroup;
    public final AppCompatTextView titleText;
    public final ViewGroup contentGroup;
    public final AppCompatTextView subtitleText;
    public final View headerView;
    public final View actionView;
    /**
     * Object rather than View because some layouts put a nested binding or holder here:
     * PermissionDialogBinding under type 0, and a RecyclerView under type 4. Callers cast to
     * whatever that type's constructor stored.
     */
    public final Object primaryItem;
    public final View secondaryView;
    /**
     * Holds EditorToolbarBinding under types 0, 3 and 4, but a plain image view under types 1 and
     * 5 and a LinearLayoutCompat under type 2.
     */
    public final Object includedItem;
    public final View frameView;
    public final RelativeLayout relativeLayout;
    public final View statusView;
    /**
     * Holds TypedHolder under type 0 and ViewState under type 4, and a view under the other types.
     */
    public final Object extraItem;
    public final View footerView;
    public final View bottomView;

    /**
     * Type 2 (the topics screen's news page, TopicDetailsFragment) under the names its handlers use:
     * emptyView the pager, titleView and imageViewRefresh the refresh button, dataSource the title
     * row, overlayView the back button, buttonView the title, badgeView the shimmer, iconView the
     * empty panel, listener the no-internet panel, progressView and placeholderView the empty list
     * holder. Null under the other types.
     */
    public ViewPager2 emptyView;
    public AppCompatTextView titleView;
    public AppCompatTextView imageViewRefresh;
    public LinearLayoutCompat dataSource;
    public AppCompatImageView overlayView;
    public AppCompatTextView buttonView;
    public ShimmerFrameLayout badgeView;
    public LinearLayoutCompat iconView;
    public LinearLayoutCompat listener;
    public View progressView;
    public View placeholderView;
    /** Type 4 (the animated list) under the names the pinch zoom reads: the grid. Null under the other types. */
    public RecyclerView recyclerView;
    /**
     * Refers to the same grid object as recyclerView and primaryItem, so changing one changes what
     * all three see.
     */
    public RecyclerView presenter;

    /**
     * Type 1: a FrameLayout is the root in mainGroup, with a Lottie animation in actionView and
     * image views in primaryItem through frameView. This is the only constructor with no
     * RelativeLayout root or nested binding among its fifteen widgets.
     */
    public HomeScreenBinding(FrameLayout mainGroup, AppCompatTextView view, ConstraintLayout contentGroup,
            AppCompatTextView view1, AppCompatImageView view2, LottieAnimationView view3, AppCompatImageView view4,
            AppCompatImageView view5, AppCompatImageView view6, AppCompatImageView view7, RelativeLayout layout,
            AppCompatTextView view8, AppCompatTextView view9, AppCompatTextView view10, AppCompatTextView view11) {
        layoutType = 1;
        this.mainGroup = mainGroup;
        titleText = view;
        this.contentGroup = contentGroup;
        subtitleText = view1;
        headerView = view2;
        actionView = view3;
        primaryItem = view4;
        secondaryView = view5;
        includedItem = view6;
        frameView = view7;
        relativeLayout = layout;
        statusView = view8;
        extraItem = view9;
        footerView = view10;
        bottomView = view11;
    }

    /**
     * Type 4: the list layout. contentGroup holds the fast scroller, primaryItem the grid,
     * statusView a ProgressBar, extraItem a ViewState, bottomView a ViewStub, and includedItem the
     * toolbar binding.
     */
    public HomeScreenBinding(RelativeLayout layout, ProgressBar bar, RelativeLayout mainGroup, LinearLayoutCompat compat,
            LinearLayoutCompat compat1, RecyclerViewFastScroller contentGroup, RecyclerView view,
            LottieAnimationView view1, AppCompatTextView view2, FrameLayout layout1, ViewState state,
            RelativeLayout layout2, ViewStub stub, AppCompatTextView view3, EditorToolbarBinding toolbar) {
        layoutType = 4;
        relativeLayout = layout;
        statusView = bar;
        this.mainGroup = mainGroup;
        headerView = compat;
        actionView = compat1;
        this.contentGroup = contentGroup;
        primaryItem = view;
        // The chained assignment sets presenter first, then recyclerView, to the same grid.
        // Afterwards primaryItem, recyclerView and presenter all hold one object.
        recyclerView = presenter = view;
        secondaryView = view1;
        titleText = view2;
        frameView = layout1;
        extraItem = state;
        footerView = layout2;
        bottomView = stub;
        subtitleText = view3;
        includedItem = toolbar;
    }

    /**
     * Type 0: a tabbed screen. secondaryView holds the CustomTabLayout, frameView the
     * AppBarLayout, footerView the CoordinatorLayout and bottomView the ViewPager2. The permission
     * dialog, toolbar and TypedHolder bindings go into the three Object fields.
     */
    public HomeScreenBinding(RelativeLayout layout, AppCompatTextView view, AppCompatTextView view1,
            ConstraintLayout contentGroup, RelativeLayout mainGroup, LinearLayoutCompat compat, AppCompatTextView view2,
            LinearLayoutCompat compat1, PermissionDialogBinding permission, CustomTabLayout layout1,
            EditorToolbarBinding toolbar, AppBarLayout layout2, TypedHolder floater, CoordinatorLayout layout3,
            ViewPager2 pager) {
        layoutType = 0;
        relativeLayout = layout;
        titleText = view;
        subtitleText = view1;
        this.contentGroup = contentGroup;
        this.mainGroup = mainGroup;
        headerView = compat;
        statusView = view2;
        actionView = compat1;
        primaryItem = permission;
        secondaryView = layout1;
        includedItem = toolbar;
        frameView = layout2;
        extraItem = floater;
        footerView = layout3;
        bottomView = pager;
    }

    /**
     * Type 3: LinearLayoutCompat rows fill headerView through primaryItem. Five image views fill
     * secondaryView, frameView, extraItem, footerView and bottomView. Three text views fill
     * titleText, subtitleText and statusView.
     */
    public HomeScreenBinding(RelativeLayout layout, LinearLayoutCompat compat, LinearLayoutCompat compat1,
            LinearLayoutCompat mainGroup, LinearLayoutCompat contentGroup, LinearLayoutCompat compat2,
            AppCompatImageView view, AppCompatImageView view1, AppCompatImageView view2, AppCompatImageView view3,
            AppCompatImageView view4, AppCompatTextView view5, AppCompatTextView view6, AppCompatTextView view7,
            EditorToolbarBinding toolbar) {
        layoutType = 3;
        relativeLayout = layout;
        headerView = compat;
        actionView = compat1;
        this.mainGroup = mainGroup;
        this.contentGroup = contentGroup;
        primaryItem = compat2;
        secondaryView = view;
        frameView = view1;
        extraItem = view2;
        footerView = view3;
        bottomView = view4;
        titleText = view5;
        subtitleText = view6;
        statusView = view7;
        includedItem = toolbar;
    }

    /**
     * Type 2: fills the final fields and then the aliases. Several arguments land in more than one
     * field. For example, pager goes to bottomView and emptyView, view goes to titleText,
     * titleView and imageViewRefresh, and layout goes to relativeLayout, progressView and
     * placeholderView.
     */
    public HomeScreenBinding(ConstraintLayout contentGroup, AppCompatTextView view, LinearLayoutCompat compat,
            RelativeLayout layout, AppCompatTextView view1, LinearLayoutCompat compat1, AppCompatTextView view2,
            LinearLayoutCompat mainGroup, ConstraintLayout layout1, ViewPager2 pager, LinearLayoutCompat compat2,
            LinearLayoutCompat compat3, ShimmerFrameLayout layout2, LinearLayoutCompat compat4,
            AppCompatImageView view3) {
        layoutType = 2;
        this.contentGroup = contentGroup;
        titleText = view;
        headerView = compat;
        relativeLayout = layout;
        subtitleText = view1;
        actionView = compat1;
        statusView = view2;
        this.mainGroup = mainGroup;
        primaryItem = layout1;
        bottomView = pager;
        secondaryView = compat2;
        includedItem = compat3;
        frameView = layout2;
        extraItem = compat4;
        footerView = view3;
        // These alias assignments come after the final fields. They reuse the same argument
        // objects, so any alias and its final field see the same widget.
        emptyView = pager;
        titleView = view;
        imageViewRefresh = view;
        dataSource = mainGroup;
        overlayView = view3;
        buttonView = view2;
        badgeView = layout2;
        iconView = compat;
        listener = compat3;
        progressView = layout;
        placeholderView = layout;
    }

    /**
     * Type 5: actionView holds an AutoZoomRippleButton and secondaryView a Lottie animation. The
     * image views are split across primaryItem, includedItem, frameView, extraItem and bottomView.
     * No alias fields are set, so they stay null here.
     */
    public HomeScreenBinding(ConstraintLayout contentGroup, AppCompatTextView view, ConstraintLayout mainGroup,
            AutoZoomRippleButton button, AppCompatImageView view1, LottieAnimationView view2, AppCompatImageView view3,
            AppCompatImageView view4, AppCompatImageView view5, LinearLayoutCompat compat, ConstraintLayout layout,
            RelativeLayout layout1, AppCompatImageView view6, AppCompatTextView view7, AppCompatTextView view8) {
        layoutType = 5;
        this.contentGroup = contentGroup;
        titleText = view;
        this.mainGroup = mainGroup;
        actionView = button;
        primaryItem = view1;
        secondaryView = view2;
        includedItem = view3;
        frameView = view4;
        extraItem = view5;
        headerView = compat;
        footerView = layout;
        relativeLayout = layout1;
        bottomView = view6;
        subtitleText = view7;
        statusView = view8;
    }
}
