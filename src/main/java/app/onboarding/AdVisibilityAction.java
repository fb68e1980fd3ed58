/*
 * Wraps an ObFirstActivity and an action id as a no-argument function that shows or hides one
 * layout in the activity's binding. Id 0 makes the layout visible, and every other id sets it to
 * View.GONE. Both branches follow the same chain: binding, then its resource cast to ViewState,
 * then root. If any link is null, nothing changes, so calling it before the binding exists does
 * nothing.
 */
package app.onboarding;

import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObFirstActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.gallery.GalleryBinding;
import app.viewstate.ViewState;

public final class AdVisibilityAction extends Lambda implements Function0 {
    /**
     * Only 0 is tested. Any other value, negative ones included, hides the layout.
     */
    public final int actionId;
    public final ObFirstActivity activity;

    public AdVisibilityAction(ObFirstActivity obFirstActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = obFirstActivity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        // invoke always returns Unit.INSTANCE, whatever the id.
        invoke_2();
        return result;
    }

    public final void invoke_2() {
        // Stays null unless every link of the chain is present, and the null check below then
        // skips the visibility change.
        RelativeLayout relativeLayout = null;
        ObFirstActivity obFirstActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                GalleryBinding galleryBinding = obFirstActivity.binding;
                if (galleryBinding != null) {
                    ViewState viewState = (ViewState) galleryBinding.resource;
                    if (viewState != null) {
                        relativeLayout = (RelativeLayout) viewState.root;
                    }
                }
                if (relativeLayout != null) {
                    // 0 is View.VISIBLE. The default branch uses 8, View.GONE, so the hidden
                    // layout also gives up its space.
                    relativeLayout.setVisibility(0);
                }
                return;
            }
            default: {
                GalleryBinding galleryBinding2 = obFirstActivity.binding;
                if (galleryBinding2 != null) {
                    ViewState viewState2 = (ViewState) galleryBinding2.resource;
                    if (viewState2 != null) {
                        relativeLayout = (RelativeLayout) viewState2.root;
                    }
                }
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                }
                return;
            }
        }
    }
}
