package app.eraser.task;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.google.android.material.slider.Slider;

import app.crop.binding.AlbumGridItemBinding;

/**
 * Task that copies the activity's sliderValue into the slider and its label, then hides the
 * loading overlay.
 */
public final class SliderSyncLambda extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final MagicEraserActivity this$0;

    public SliderSyncLambda(MagicEraserActivity magicEraserActivity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.this$0 = magicEraserActivity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new SliderSyncLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        oOOO0O0O.oO00OO.BsUTWEAMAI continuation = (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2;
        return ((SliderSyncLambda) create((oOOO0O0O.oO00Ooo0.OooOOOo) obj, continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppCompatTextView appCompatTextView;
        Slider itemSelectText;

        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(obj);
        AlbumGridItemBinding albumgriditembinding = this.this$0.binding;
        View view2 = null;
        if (albumgriditembinding != null) {
            itemSelectText = (Slider) albumgriditembinding.thumbnail;
        } else {
            itemSelectText = null;
        }
        if (itemSelectText != null) {
            // sliderValue is read when the task runs rather than captured, so the latest value is
            // shown.
            itemSelectText.setValue(this.this$0.sliderValue);
        }
        AlbumGridItemBinding albumgriditembinding2 = this.this$0.binding;
        if (albumgriditembinding2 != null) {
            appCompatTextView = (AppCompatTextView) albumgriditembinding2.imageViewName;
        } else {
            appCompatTextView = null;
        }
        if (appCompatTextView != null) {
            // The label truncates toward zero, so a value of 42.7 shows as "42".
            appCompatTextView.setText(String.valueOf((int) this.this$0.sliderValue));
        }
        AlbumGridItemBinding albumgriditembinding3 = this.this$0.binding;
        if (albumgriditembinding3 != null) {
            view2 = (FrameLayout) albumgriditembinding3.loadingOverlay;
        }
        if (view2 != null) {
            // The overlay is hidden even if the slider or the label was missing from the binding.
            view2.setVisibility(8);
        }
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
