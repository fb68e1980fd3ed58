/*
 * Runs one of three ThemeActivity actions as a zero-argument Kotlin function, chosen by the kind
 * given at construction. invoke always delegates to performAction and returns Unit.INSTANCE. Kind
 * 0 hides the layout held in the binding's view state, kind 1 finishes the activity, and any other
 * kind passes the activity's launch intent to GalleryUtils.checkLaunchSource along with a new
 * kind-1 instance.
 */
package app.theme;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view.ThemeActivity;

import app.binding.ActivityAiToolBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewstate.ViewState;
import app.gallery.task.GalleryUtils;

public final class ThemeDialogAction extends Lambda implements Function0 {
    /**
     * 0 hides the view-state layout, 1 finishes the activity, and any other value runs the
     * launch-source check.
     */
    public final int kind;
    public final ThemeActivity activity;

    public ThemeDialogAction(ThemeActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                performAction();
                return result;
            case 1:
                performAction();
                return result;
            default:
                performAction();
                return result;
        }
    }

    public final void performAction() {
        ThemeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ActivityAiToolBinding binding = activity.binding;
                ViewState state;
                View layout;
                // Nothing happens if the binding, its viewState or the layout is null; 8 is
                // View.GONE.
                if (binding != null && (state = (ViewState) binding.viewState) != null) {
                    layout = (RelativeLayout) state.layout;
                } else {
                    layout = null;
                }
                if (layout != null) {
                    layout.setVisibility(8);
                }
                return;
            }
            case 1:
                activity.finish();
                return;
            default: {
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The kind-1 instance passed here finishes the activity if checkLaunchSource
                // invokes it.
                GalleryUtils.checkLaunchSource(activity, intent, new ThemeDialogAction(activity, 1));
                return;
            }
        }
    }
}
