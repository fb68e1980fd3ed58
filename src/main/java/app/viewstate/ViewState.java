package app.viewstate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

/**
 * The shared ad slot's binding (the rl_banner_ad / rl_native_ad RelativeLayout and its fl_ad
 * FrameLayout). Its other roles (image-reader proxy, fetch callbacks, encoder, callback registry)
 * wait in pending/ as ViewState2.
 */
public final class ViewState
{
    /**
     * The meaning of both slots depends on which constructor or interface method is in use; each
     * method casts them to the types it expects.
     */
    public Object primary;
    public Object secondary;
    /** Set by bind: the ad slot and the container its ad goes into. */
    public RelativeLayout rlNativeAd;
    public FrameLayout flAd;
    /** The slot under the names the screens read it by (set by bind, the same views as above). */
    public RelativeLayout root, layout, relativeLayout, adLayout, container;
    public FrameLayout frameLayout, adContainer, adView, adFrame;
    /** The news reel page's names for the slot and its container. */
    public RelativeLayout first;
    public FrameLayout second;
    /** The news language screen's names for the slot and its container. */
    public RelativeLayout bannerLayout, rootLayout;
    /** The avatar result screen's name for the slot (shown and hidden by ResultSaveAction 3, 4). */
    public RelativeLayout content;
    public FrameLayout bannerFrame;
    /** The magic eraser's and the remover's names for the slot (ClickActionHandler 1, 2 and BrushEditAction 4, 5 hide and show it). */
    public RelativeLayout overlay, layoutView;
    /** The slot, as the news reel's pager hides it on an article page (footerBlock). */
    public RelativeLayout footerBlock;

    /**
     * The view must be a RelativeLayout. If the fl_ad child is missing, this throws with the
     * resource name in the message.
     */
    public static ViewState bind(View view) {
        FrameLayout flAd = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_ad, view);

        if (flAd == null) {
            String resourceName = view.getResources().getResourceName(R.id.fl_ad);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ViewState slot = new ViewState((RelativeLayout) view, flAd);
        slot.rlNativeAd = (RelativeLayout) view;
        slot.flAd = flAd;
        slot.root = slot.layout = slot.relativeLayout = slot.adLayout = slot.container = slot.rlNativeAd;
        slot.frameLayout = slot.adContainer = slot.adView = slot.adFrame = flAd;
        slot.first = slot.rlNativeAd;
        slot.second = flAd;
        slot.bannerLayout = slot.rootLayout = slot.rlNativeAd;
        slot.footerBlock = slot.rlNativeAd;
        slot.bannerFrame = flAd;
        slot.content = slot.rlNativeAd;
        slot.overlay = slot.layoutView = slot.rlNativeAd;
        return slot;
    }

    /** The same binding as bind (the select-media screen's name for it). */
    public static ViewState fromView(View view) {
        return bind(view);
    }

    public ViewState(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
