/*
 * Runs once after a layout pass to measure how much vertical room an editor screen has for its
 * image, then redraws the image at that size. The mode picks one of two near-identical paths: the
 * MagicEraserActivity screen with an AlbumGridItemBinding, or the AdjustBrushEditActivity screen
 * with a MainLayoutBinding. Each path reads the toolbar's bottom edge and the container's top edge
 * and stores a new height in the activity's showBitmapSize. It keeps that Pair's first value. If
 * the activity already holds a bitmap, it redraws it. The listener then removes itself from the
 * root view's tree observer.
 */
package app.eraser.task;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import app.ads.splash.AdBaseActivity;
import app.crop.binding.AlbumGridItemBinding;
import app.binding.MainLayoutBinding;
import app.binding2.EditorToolbarBinding;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final AdBaseActivity owner;
    /**
     * 0 selects the MagicEraserActivity path; any other value selects the AdjustBrushEditActivity
     * path, and target and owner must have the matching types or the casts fail.
     */
    public final int mode;

    public LayoutListener(Object target, AdBaseActivity owner, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                int[] iArr = new int[2];
                AlbumGridItemBinding binding = (AlbumGridItemBinding) target;
                EditorToolbarBinding editorToolbarBinding = (EditorToolbarBinding) binding.showImageId;
                editorToolbarBinding.rootView.getLocationOnScreen(iArr);
                // Bottom edge of the toolbar, in screen coordinates: its top plus its height.
                int i = iArr[1] + editorToolbarBinding.rootView.getHeight();
                int[] iArr2 = new int[2];
                binding.editorContainer.getLocationInWindow(iArr2);
                // Top edge of the editor container, in window coordinates.
                int height = iArr2[1];
                MagicEraserActivity activity = (MagicEraserActivity) owner;
                kotlin.Pair size = activity.showBitmapSize;
                // showBitmapSize must already be set; if it is still null this throws the same
                // uninitialized-property error Kotlin raises for a lateinit.
                if (size == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("showBitmapSize");
                    throw null;
                }
                // Space left below the toolbar plus a 20px margin, or the raw top if there is none
                int i2 = i + 20;
                Integer num = Integer.valueOf(height);
                // With the toolbar bottom at 200 and the container top at 300, the margin line is
                // 220 and the stored height is 80. With the container top at 210, which is not
                // past 220, the stored height stays 210.
                if (height > i2) {
                    num = Integer.valueOf(height - i2);
                }
                activity.showBitmapSize = new kotlin.Pair(size.getFirst(), num);
                Bitmap bitmap = activity.mediaDetailDeleteGuideShown;
                if (bitmap != null) {
                    // Redraws at once with the new size only if a bitmap was already loaded;
                    // otherwise the size is just stored for later.
                    MagicEraserActivity.displayBitmap(activity, bitmap);
                }
                // Unregistering here keeps the measurement and redraw to the first layout after
                // registration instead of every later layout pass.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            // Same steps as mode 0, applied to the AdjustBrushEditActivity screen and its own
            // binding fields.
            default: {
                int[] iArr = new int[2];
                MainLayoutBinding binding = (MainLayoutBinding) target;
                EditorToolbarBinding editorToolbarBinding = (EditorToolbarBinding) binding.prevBtn;
                editorToolbarBinding.rootView.getLocationOnScreen(iArr);
                int i = iArr[1] + editorToolbarBinding.rootView.getHeight();
                int[] iArr2 = new int[2];
                binding.fragmentContainer.getLocationInWindow(iArr2);
                int height = iArr2[1];
                AdjustBrushEditActivity activity = (AdjustBrushEditActivity) owner;
                kotlin.Pair size = activity.showBitmapSize;
                if (size == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("showBitmapSize");
                    throw null;
                }
                int i2 = i + 20;
                Integer num = Integer.valueOf(height);
                if (height > i2) {
                    num = Integer.valueOf(height - i2);
                }
                activity.showBitmapSize = new kotlin.Pair(size.getFirst(), num);
                Bitmap bitmap = activity.mediaDetailDeleteGuideShowed;
                if (bitmap != null) {
                    AdjustBrushEditActivity.displayBitmap(activity, bitmap);
                }
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
    }
}
