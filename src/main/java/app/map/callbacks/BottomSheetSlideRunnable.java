/*
 * Posts a bottom-sheet slide to be run later: when run, it slides the map screen's bottom sheet to
 * offset 1.0, and callers post it to a view so the slide happens on a later turn of the UI thread.
 */
package app.map.callbacks;

import com.syvitec.gallery.photoeditor.photo.album.custom.dragviewgroup.GoogleBottomSheet;
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import app.binding.CompositeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetSlideRunnable implements Runnable {
    /**
     * Set by the caller to mark which path posted this runnable; every value, whether 0, 1 or any
     * other, leads to the same slide.
     */
    public final int index;
    public final MapActivity activity;

    public BottomSheetSlideRunnable(MapActivity mapActivity, int i) {
        this.index = i;
        this.activity = mapActivity;
    }

    @Override
    public final void run() {
        MapActivity mapActivity = this.activity;
        CompositeBinding binding;
        switch (this.index) {
            case 0: {
                int requestCode = MapActivity.requestCode;
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                binding = mapActivity.binding;
                // binding is a lateinit-style property of the activity, so running this before the
                // activity has set it throws instead of sliding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((GoogleBottomSheet) binding.quaternaryTarget).slideTo(1.0f);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                binding = mapActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((GoogleBottomSheet) binding.quaternaryTarget).slideTo(1.0f);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                binding = mapActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((GoogleBottomSheet) binding.quaternaryTarget).slideTo(1.0f);
                return;
            }
        }
    }
}
