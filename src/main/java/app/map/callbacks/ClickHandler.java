/*
 * Handles the map screen's callbacks through one Kotlin no-argument function whose index picks the
 * action, and invoke always delegates to performAction and returns Unit. Index 0 opens the app's
 * system details settings through the activity's settings launcher, 1 hides the ad frame, 2 shows
 * the ad layout and its frame, and any other index finishes the activity. Indexes 1 and 2 also
 * post a BottomSheetSlideRunnable onto the list view. The activity's shared scrollPosted flag
 * guards that post, so the sheet slide is queued at most once.
 */
package app.map.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import app.ads.splash.AdBaseActivity;
import app.binding.CompositeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewstate.ViewState;

public final class ClickHandler extends Lambda implements Function0 {
    public final int index;
    public final MapActivity activity;

    public ClickHandler(MapActivity mapActivity, int i) {
        // Arity 0 for the Lambda base, matching Function0, which takes no arguments.
        super(0);
        this.index = i;
        this.activity = mapActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        MapActivity mapActivity = this.activity;
        ViewState viewState;
        switch (this.index) {
            case 0: {
                // Builds an application-details settings intent whose data URI uses a scheme read
                // from a string resource and this app's package name, with no fragment.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts(mapActivity.getResources().getString(R.string.packages), mapActivity.getPackageName(), null));
                mapActivity.settingsLauncher.launch(intent, null);
                return;
            }
            case 1: {
                CompositeBinding binding = mapActivity.binding;
                if (binding != null) {
                    viewState = (ViewState) binding.layoutView;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = (FrameLayout) viewState.adFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
                // 8 is View.GONE, so the hidden ad frame takes no space in the layout.
                frameLayout.setVisibility(8);
                // scrollPosted is shared by every handler of this activity, so checking and
                // setting it here keeps indexes 1 and 2 together from queueing a second slide.
                if (!mapActivity.scrollPosted) {
                    CompositeBinding binding2 = mapActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.topRightRadius).post(new BottomSheetSlideRunnable(mapActivity, 1));
                    mapActivity.scrollPosted = true;
                }
                return;
            }
            case 2: {
                CompositeBinding binding = mapActivity.binding;
                if (binding != null) {
                    viewState = (ViewState) binding.layoutView;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout = (RelativeLayout) viewState.root;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                // 0 is View.VISIBLE; the outer layout is shown before its ad frame, so the frame
                // is not left inside a hidden parent.
                relativeLayout.setVisibility(0);
                CompositeBinding binding2 = mapActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = (FrameLayout) ((ViewState) binding2.layoutView).adFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
                frameLayout.setVisibility(0);
                if (!mapActivity.scrollPosted) {
                    CompositeBinding binding3 = mapActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding3.topRightRadius).post(new BottomSheetSlideRunnable(mapActivity, 2));
                    mapActivity.scrollPosted = true;
                }
                return;
            }
            default:
                // Any index other than 0, 1 or 2, including negatives, closes the screen through
                // the base activity's helper.
                AdBaseActivity.finishActivity(mapActivity);
                return;
        }
    }
}
