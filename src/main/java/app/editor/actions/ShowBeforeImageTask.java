/*
 * Rearranges the AI edit screen's views from a coroutine. The before-image icon and the
 * background-color view are shown, the progress animation and the selected-image view are hidden,
 * and the color list is re-enabled with index 0 chosen. create rebuilds the task around the same
 * activity, and invoke runs it at once. Each step re-reads the binding and throws an
 * uninitialized-property error if it is null, so the task must run after the binding is set.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import colorpicker.adapter.ColorPickerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

public final class ShowBeforeImageTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RemoveAIEditActivity activity;

    public ShowBeforeImageTask(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBeforeImageTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBeforeImageTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity this$0 = activity;
        MainLayoutBinding mainLayoutBinding = this$0.binding;
        if (mainLayoutBinding != null) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The null-check labels, such as
            // beforeImageShowIcon for backImage, are the names reported if a view is missing.
            View backImage = mainLayoutBinding.backImage;
            Intrinsics.checkNotNullExpressionValue(backImage, "beforeImageShowIcon");
            backImage.setVisibility(0);
            MainLayoutBinding mainLayoutBinding2 = this$0.binding;
            if (mainLayoutBinding2 != null) {
                View lottieProgress = (LottieAnimationView) mainLayoutBinding2.titleText;
                Intrinsics.checkNotNullExpressionValue(lottieProgress, "lottieProgress");
                lottieProgress.setVisibility(8);
                MainLayoutBinding mainLayoutBinding3 = this$0.binding;
                if (mainLayoutBinding3 != null) {
                    View selectedImage = mainLayoutBinding3.deleteImage;
                    Intrinsics.checkNotNullExpressionValue(selectedImage, "ivSelectedImage");
                    selectedImage.setVisibility(8);
                    MainLayoutBinding mainLayoutBinding4 = this$0.binding;
                    if (mainLayoutBinding4 != null) {
                        View ivBackgroundColor = mainLayoutBinding4.editImage;
                        Intrinsics.checkNotNullExpressionValue(ivBackgroundColor, "ivBackgroundColor");
                        ivBackgroundColor.setVisibility(0);
                        // enabled is set before notifyDataSetChanged so rows rebind after the flag
                        // changes. A null adapter skips both steps.
                        ColorPickerAdapter colorPickerAdapter = this$0.colorAdapter;
                        if (colorPickerAdapter != null) {
                            colorPickerAdapter.enabled = true;
                        }
                        if (colorPickerAdapter != null) {
                            colorPickerAdapter.notifyDataSetChanged();
                        }
                        // The first color, index 0, becomes the activity's selection before the
                        // overlay routine runs.
                        this$0.selectedIndex = Integer.valueOf(0);
                        // The overlay frame is set to GONE right after this call, so whatever the
                        // call does to other views stays, but the frame itself always ends up
                        // hidden.
                        this$0.showFullScreenOverlay();
                        MainLayoutBinding mainLayoutBinding5 = this$0.binding;
                        if (mainLayoutBinding5 != null) {
                            FrameLayout frameLayout = (FrameLayout) mainLayoutBinding5.overlayView;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "fullScreenOverlay");
                            frameLayout.setVisibility(8);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
