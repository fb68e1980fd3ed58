/*
 * Holds two callback roles for the AI edit screen. As a BackgroundTask it takes a picked color
 * index, clears the color list's highlight, stores the index in the activity and shows the
 * full-screen overlay. As an ActivityResultCallback it branches on the int given at construction:
 * 1 handles a returned background image, and any other value starts a coroutine on the activity's
 * scope when the network is available. Every path reads the activity's binding and throws an
 * uninitialized-property error if it is null, so these callbacks must arrive after the binding is
 * set.
 */
package app.editor.actions;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import colorpicker.adapter.ColorPickerAdapter;
import app.binding.MainLayoutBinding;
import androidx.activity.result.ActivityResultCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.util.MediaUtilsKt;
import app.sync.BackgroundTask;

import com.lanrofen.custom.ZoomImageView;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class RemoveAIEditCallback implements BackgroundTask, ActivityResultCallback {

    public final RemoveAIEditActivity activity;
    /**
     * Only onActivityResult branches on this value: 1 selects the image-result branch, and every
     * other value selects the default branch. applyColorSelection ignores it.
     */
    public final int position;

    public RemoveAIEditCallback(RemoveAIEditActivity removeAIEditActivity, int i) {
        this.position = i;
        this.activity = removeAIEditActivity;
    }

    /**
     * Moves the selection from the list to the activity. Example: picking index 3 leaves the
     * adapter's selectedIndex at -1 and sets the activity's selectedIndex to 3, so no row is
     * highlighted while the activity still knows the chosen color.
     */
    @Override
    public final void applyColorSelection(int i) {
        int REQUEST_CODE = RemoveAIEditActivity.DEFAULT_VALUE;
        RemoveAIEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MainLayoutBinding mainLayoutBinding = this$0.binding;
        if (mainLayoutBinding != null) {
            RecyclerView.Adapter adapter = ((RecyclerView) mainLayoutBinding.fourthPanel).getAdapter();
            ColorPickerAdapter colorAdapter;
            // The reset applies only when the adapter really is a ColorPickerAdapter. Any other
            // non-null adapter skips the reset but is still notified below.
            if (adapter instanceof ColorPickerAdapter) {
                colorAdapter = (ColorPickerAdapter) adapter;
            } else {
                colorAdapter = null;
            }
            if (colorAdapter != null) {
                colorAdapter.selectedIndex = -1;
            }
            MainLayoutBinding mainLayoutBinding2 = this$0.binding;
            if (mainLayoutBinding2 != null) {
                RecyclerView.Adapter adapter2 = ((RecyclerView) mainLayoutBinding2.fourthPanel).getAdapter();
                if (adapter2 != null) {
                    // notifyDataSetChanged makes every row rebind, so the cleared highlight shows
                    // at once.
                    adapter2.notifyDataSetChanged();
                }
                this$0.selectedIndex = Integer.valueOf(i);
                MainLayoutBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout fullScreenOverlay = (FrameLayout) binding.overlayView;
                Intrinsics.checkNotNullExpressionValue(fullScreenOverlay, "fullScreenOverlay");
                // 0 is View.VISIBLE, so the overlay routine runs only when the overlay is not
                // already shown and a repeated pick does not run it again.
                if (fullScreenOverlay.getVisibility() != 0) {
                    this$0.showFullScreenOverlay();
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Both branches cast obj to ActivityResult and check it for null, so any other payload throws
     * before any view is touched.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result;
        int i = position;
        RemoveAIEditActivity this$0 = activity;
        switch (i) {
            case 1:
                result = (ActivityResult) obj;
                int REQUEST_CODE = RemoveAIEditActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. A cancelled or failed result leaves the selection,
                // overlay and background untouched.
                if (result.getResultCode() == -1) {
                    MainLayoutBinding binding = this$0.binding;
                    if (binding != null) {
                        RecyclerView.Adapter adapter = ((RecyclerView) binding.fourthPanel).getAdapter();
                        ColorPickerAdapter colorAdapter;
                        if (adapter instanceof ColorPickerAdapter) {
                            colorAdapter = (ColorPickerAdapter) adapter;
                        } else {
                            colorAdapter = null;
                        }
                        if (colorAdapter != null) {
                            colorAdapter.selectedIndex = -1;
                        }
                        MainLayoutBinding binding1 = this$0.binding;
                        if (binding1 != null) {
                            RecyclerView.Adapter adapter2 = ((RecyclerView) binding1.fourthPanel).getAdapter();
                            if (adapter2 != null) {
                                adapter2.notifyDataSetChanged();
                            }
                            // Unlike a color pick, an image result also sets the activity's
                            // selectedIndex to -1, so neither the list nor the activity holds a
                            // color choice.
                            this$0.selectedIndex = -1;
                            // filePath stays empty when the result has no Intent, has no extra
                            // under the key read from the PATH string resource, or holds null
                            // under that key.
                            String filePath = "";
                            Intent data = result.getData();
                            if (data != null && data.hasExtra(this$0.getResources().getString(R.string.PATH))) {
                                String str = data.getStringExtra(this$0.getResources().getString(R.string.PATH));
                                if (str != null) {
                                    filePath = str;
                                }
                            }
                            MainLayoutBinding binding2 = this$0.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            FrameLayout fullScreenOverlay = (FrameLayout) binding2.overlayView;
                            Intrinsics.checkNotNullExpressionValue(fullScreenOverlay, "fullScreenOverlay");
                            // The background is loaded only while the overlay is not yet visible.
                            // If the overlay is already shown, the returned path is read but not
                            // displayed.
                            if (fullScreenOverlay.getVisibility() != 0) {
                                MainLayoutBinding binding3 = this$0.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                FrameLayout fullScreenOverlay2 = (FrameLayout) binding3.overlayView;
                                Intrinsics.checkNotNullExpressionValue(fullScreenOverlay2, "fullScreenOverlay");
                                // The overlay and the background view are both made VISIBLE before
                                // the load starts, so the view is on screen when the image at
                                // filePath arrives.
                                fullScreenOverlay2.setVisibility(0);
                                MainLayoutBinding binding4 = this$0.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ZoomImageView ivBackgroundImg = (ZoomImageView) binding4.thirdPanel;
                                Intrinsics.checkNotNullExpressionValue(ivBackgroundImg, "ivBackgroundImg");
                                ivBackgroundImg.setVisibility(0);
                                MainLayoutBinding binding5 = this$0.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ZoomImageView ivBackgroundImg2 = (ZoomImageView) binding5.thirdPanel;
                                Intrinsics.checkNotNullExpressionValue(ivBackgroundImg2, "ivBackgroundImg");
                                ImageUtils.loadImageOrUri(ivBackgroundImg2, filePath, null, new RemoveAIEditCallback2(this$0, 6), 2);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            // This branch ignores the result's contents, but result must still be non-null. It
            // only checks connectivity and, when online, launches DismissDialogTask2 on the
            // activity's scope with the default start mode and no extra context elements.
            default:
                result = (ActivityResult) obj;
                int REQUEST_CODE3 = RemoveAIEditActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                if (GalleryUtils.isInternetAvailable(this$0)) {
                    BuildersKt.launch(MediaUtilsKt.getOrCreateScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissDialogTask2(this$0, null));
                }
                break;
        }
    }
}
