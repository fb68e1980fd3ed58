/*
 * Coroutine body that pushes the activity's current sliderValue into the MagicEraserActivity
 * slider and its text label, then hides the loading overlay. Each view is looked up from the
 * activity's binding at the moment of use. A missing binding skips that step without failing.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.google.android.material.slider.Slider;

import app.crop.binding.AlbumGridItemBinding;

public final class SliderSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity this$0;

    public SliderSyncLambda(MagicEraserActivity magicEraserActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = magicEraserActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SliderSyncLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((SliderSyncLambda) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppCompatTextView appCompatTextView;
        Slider itemSelectText;

        ResultKt.throwOnFailure(obj);
        // The binding is read again before each view, so a binding cleared between steps just
        // skips the remaining updates.
        AlbumGridItemBinding albumgriditembinding = this.this$0.binding;
        View view2 = null;
        if (albumgriditembinding != null) {
            itemSelectText = (Slider) albumgriditembinding.thumbnail;
        } else {
            itemSelectText = null;
        }
        if (itemSelectText != null) {
            // Moves the slider to the stored value; the label below is filled from the same field
            // so the two match.
            itemSelectText.setValue(this.this$0.sliderValue);
        }
        AlbumGridItemBinding albumgriditembinding2 = this.this$0.binding;
        if (albumgriditembinding2 != null) {
            appCompatTextView = (AppCompatTextView) albumgriditembinding2.imageViewName;
        } else {
            appCompatTextView = null;
        }
        if (appCompatTextView != null) {
            // The float is cut toward zero before display, so 12.7 shows as "12".
            appCompatTextView.setText(String.valueOf((int) this.this$0.sliderValue));
        }
        AlbumGridItemBinding albumgriditembinding3 = this.this$0.binding;
        if (albumgriditembinding3 != null) {
            view2 = (FrameLayout) albumgriditembinding3.loadingOverlay;
        }
        if (view2 != null) {
            // Hides the overlay with View.GONE once the slider and label are in sync.
            view2.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
