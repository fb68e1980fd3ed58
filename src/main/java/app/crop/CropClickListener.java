/*
 * Routes clicks from several crop-screen buttons through one listener, choosing the action by the
 * index given at construction. Index 0 navigates back. Indices 1 to 3 act on the CropImageView in
 * the activity's viewState.tertiary and do nothing if the state or view is null. Every other index
 * runs the one-shot next action: it logs an analytics event with the selected size, shows the
 * loading layout in viewState.delegate, and starts NextCropCoroutine on GalleryUtils.ioScope.
 */
package app.crop;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.custom.crop.CropImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Locale;

import app.animation.update.PickerAdapter;
import app.analytics.AnalyticsLogger;
import app.animation.ViewState;
import app.gallery.item.CropImageModel;
import app.gallery.task.GalleryUtils;

public final class CropClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 3 have fixed actions, and any other value, such
     * as 4 or -1, runs the next action.
     */
    public final int index;
    public final CropActivity activity;

    public CropClickListener(CropActivity cropActivity, int i) {
        this.index = i;
        this.activity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        CropActivity cropActivity = this.activity;
        switch (this.index) {
            case 0:
                int i = CropActivity.TAG_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                cropActivity.navigateBack();
                break;
            case 1:
                int i2 = CropActivity.TAG_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                ViewState viewState = cropActivity.viewState;
                if (viewState != null) {
                    CropImageView cropImageView = (CropImageView) viewState.tertiary;
                    if (cropImageView != null) {
                        // Rotates by a fixed 90 per click, and no layoutImage call follows here,
                        // unlike the flip branches.
                        cropImageView.rotate(90);
                    }
                }
                break;
            case 2:
                int i3 = CropActivity.TAG_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                ViewState viewState2 = cropActivity.viewState;
                if (viewState2 != null) {
                    CropImageView cropImageView2 = (CropImageView) viewState2.tertiary;
                    if (cropImageView2 != null) {
                        // Because the flag is toggled, two presses restore its previous value.
                        // layoutImage is then rerun with the view's current width and height.
                        cropImageView2.flipHorizontal = !cropImageView2.flipHorizontal;
                        cropImageView2.layoutImage(cropImageView2.getWidth(), cropImageView2.getHeight(), true, false);
                    }
                }
                break;
            case 3:
                int i4 = CropActivity.TAG_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                ViewState viewState3 = cropActivity.viewState;
                if (viewState3 != null) {
                    CropImageView cropImageView3 = (CropImageView) viewState3.tertiary;
                    if (cropImageView3 != null) {
                        cropImageView3.flipVertical = !cropImageView3.flipVertical;
                        cropImageView3.layoutImage(cropImageView3.getWidth(), cropImageView3.getHeight(), true, false);
                    }
                }
                break;
            default:
                int i5 = CropActivity.TAG_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                // nextPressed is set before any other work and is never cleared in this listener,
                // so only the first tap runs this branch. It stays true even if a later step
                // throws.
                if (!cropActivity.nextPressed) {
                    cropActivity.nextPressed = true;
                    String string = String.valueOf(cropActivity.getResources().getString(R.string.AI_CROP_NEXT_EVENT));
                    Bundle bundle = new Bundle();
                    String string2 = cropActivity.getResources().getString(R.string.SIZE_EVENT);
                    ArrayList arrayList = cropActivity.sizeList;
                    PickerAdapter pickerAdapter = cropActivity.picker;
                    // The picker must be set and its selectedIndex must lie within sizeList.
                    // Otherwise checkNotNull throws a NullPointerException, or get throws an
                    // IndexOutOfBoundsException.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(pickerAdapter);
                    // Locale.ROOT keeps the lowercasing independent of the device language, so the
                    // same size string logs the same value on every device.
                    String lowerCase = ((CropImageModel) arrayList.get(pickerAdapter.selectedIndex)).size.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    bundle.putString(string2, lowerCase);
                    AnalyticsLogger.logEvent(bundle, string);
                    ViewState viewState4 = cropActivity.viewState;
                    RelativeLayout relativeLayout = viewState4 != null ? (RelativeLayout) viewState4.delegate : null;
                    if (relativeLayout != null) {
                        // 0 is View.VISIBLE, and HideLoadingCoroutine sets this same layout to 8
                        // (GONE).
                        relativeLayout.setVisibility(0);
                    }
                    // Launched without waiting, so onClick returns while NextCropCoroutine runs in
                    // ioScope.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextCropCoroutine(cropActivity, null));
                    break;
                }
                break;
        }
    }
}
