/*
 * Builds a card view that shows either a shimmer placeholder or a content area and, when imageUrl
 * was set before the view is created, passes that URL to LocaleUtils.applyLanguageAsync with a 500
 * by 500 size and a DispatchingLambda callback. onCreateView binds the three child views into a
 * GenericLayoutBinding, and setLoadingState and the later steps read them back through its
 * tertiary and quaternary fields. The lazy imageLoader supplies the LocaleUtils instance on first
 * use, and the image view gets a ClickDispatcher click listener. Events that reach onEvent are
 * checked for null and otherwise ignored.
 */
package app.image;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.animation.update.ClickDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.dispatch3.DispatchingLambda;
import app.gallery.event.GalleryAction;
import app.fragment.BaseEventFragment;
import app.languageselection.ComponentDependencyResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.image.load.LocaleUtils;
import app.gallery.util.MediaUtilsKt;
import app.playback.GenericLayoutBinding;
import app.views.ViewFinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ImageFragment extends BaseEventFragment {
    public static final int defaultState;
    /**
     * Created at most once, under a lock, on the first getValue call, which only happens in
     * onCreateView when imageUrl is non-empty.
     */
    public final Lazy imageLoader;
    /**
     * Must be set before onCreateView runs; left empty, onCreateView skips the load and leaves the
     * shimmer running.
     */
    public String imageUrl = "";
    public ActionCallback imageHolder;
    /**
     * Null until onCreateView succeeds; every reader checks it for null, so calls made before then
     * do nothing.
     */
    public GenericLayoutBinding binding;

    static {
        defaultState = 0;
    }

    public ImageFragment() {
        super();
        ComponentDependencyResolver componentDependencyResolver = new ComponentDependencyResolver(this, 2);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.imageLoader = LazyKt.lazy(lazyThreadSafetyMode, componentDependencyResolver);
    }

    /**
     * true shows the content layout and stops the shimmer; false hides the content and starts the
     * shimmer. The casts assume tertiary holds the LinearLayoutCompat and quaternary the
     * ShimmerFrameLayout, as onCreateView builds the binding.
     */
    public final void setLoadingState(boolean value) {
        GenericLayoutBinding dialogImageBinding = this.binding;
        if (dialogImageBinding != null) {
            if (value) {
                ((LinearLayoutCompat) dialogImageBinding.tertiary).setVisibility(View.VISIBLE);
                ((ShimmerFrameLayout) dialogImageBinding.quaternary).setVisibility(View.GONE);
                ((ShimmerFrameLayout) dialogImageBinding.quaternary).stopShimmer();
            } else {
                ((LinearLayoutCompat) dialogImageBinding.tertiary).setVisibility(View.GONE);
                ((ShimmerFrameLayout) dialogImageBinding.quaternary).setVisibility(View.VISIBLE);
                ((ShimmerFrameLayout) dialogImageBinding.quaternary).startShimmer();
            }
        }
    }

    @Override
    public final void onEvent(GalleryAction galleryAction) {
        Intrinsics.checkNotNullParameter(galleryAction, "event");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own inflater and no parent, so no layout params come from a
        // container; the layoutInflater argument is only null-checked.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_image, null, false);
        // id tracks the last view looked up, so the exception at the end names whichever required
        // child was missing.
        int id = R.id.imageView;
        AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imageView, view);
        if (imageView != null) {
            id = R.id.mainLayout;
            LinearLayoutCompat mainLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.mainLayout, view);
            if (mainLayout != null) {
                id = R.id.shimmerLayout;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmerLayout, view);
                if (shimmerLayout != null) {
                    // The cast requires the layout's top-level element to be a CardView.
                    CardView root = (CardView) view;
                    this.binding = new GenericLayoutBinding(root, imageView, mainLayout, shimmerLayout, 11);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    Log.e("ImageFragment", "onCreateView: called");
                    // Starts in the placeholder state; with an empty imageUrl nothing below
                    // changes it.
                    this.setLoadingState(false);
                    if (!Intrinsics.areEqual(this.imageUrl, "")) {
                        final GenericLayoutBinding binding2 = this.binding;
                        // With a URL, the content layout is shown and the shimmer stopped right
                        // away, before the async load is started.
                        if (binding2 != null) {
                            ((LinearLayoutCompat) binding2.tertiary).setVisibility(View.VISIBLE);
                            ((ShimmerFrameLayout) binding2.quaternary).setVisibility(View.GONE);
                            ((ShimmerFrameLayout) binding2.quaternary).stopShimmer();
                            LocaleUtils localeUtils = (LocaleUtils) this.imageLoader.getValue();
                            Context context = this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            final String imageUrl = this.imageUrl;
                            final CoroutineScope orCreateScope = MediaUtilsKt.getOrCreateScope(this);
                            final Size size = new Size(500, 500);
                            // getClass throws NullPointerException if the lazy value is null,
                            // before the static call runs.
                            localeUtils.getClass();
                            LocaleUtils.applyLanguageAsync(context, imageUrl, orCreateScope, size, new DispatchingLambda(this, 28));
                        }
                    }
                    final GenericLayoutBinding binding3 = this.binding;
                    if (binding3 != null) {
                        final AppCompatImageView secondary = (AppCompatImageView) binding3.secondary;
                        if (secondary != null) {
                            // The click listener is attached whether or not a URL was loaded.
                            secondary.setOnClickListener(new ClickDispatcher(this, 14));
                        }
                    }
                    return root;
                }
            }
        }
        // Reached when any of the three lookups returned null; id then holds that view's resource
        // ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
