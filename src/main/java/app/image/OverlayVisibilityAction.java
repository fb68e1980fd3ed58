/*
 * Sets the search fragment's overlay root to gone or visible when called as a no-argument Kotlin
 * function, with the direction fixed by the code passed at construction. invoke delegates to
 * updateVisibility and returns Unit for every kind.
 */
package app.image;

import android.view.View;
import android.widget.RelativeLayout;

import app.gallery.dao.GalleryDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.viewstate.ViewState;

public final class OverlayVisibilityAction extends Lambda implements Function0 {
    // 0 hides the overlay, any other value shows it
    public final int kind;
    public final SearchFragment fragment;

    /**
     * super(0) gives the Kotlin lambda base an arity of zero, matching Function0.
     */
    public OverlayVisibilityAction(SearchFragment searchFragment, int i) {
        super(0);
        kind = i;
        fragment = searchFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                updateVisibility();
                return Unit.INSTANCE;
            default:
                updateVisibility();
                return Unit.INSTANCE;
        }
    }

    public final void updateVisibility() {
        switch (kind) {
            case 0: {
                GalleryDao binding2 = fragment.binding;
                // If the fragment's binding or its overlay state is null, the chain yields null
                // and the view is left untouched.
                ViewState viewState = binding2 == null ? null : (ViewState) binding2.viewState;
                RelativeLayout root = viewState == null ? null : (RelativeLayout) viewState.root;
                if (root != null) {
                    root.setVisibility(View.GONE);
                }
                break;
            }
            // Any kind other than 0, such as 1, takes this branch.
            default: {
                GalleryDao binding = fragment.binding;
                ViewState viewState = binding == null ? null : (ViewState) binding.viewState;
                RelativeLayout root = viewState == null ? null : (RelativeLayout) viewState.root;
                if (root != null) {
                    root.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
