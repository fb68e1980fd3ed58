/*
 * Applies a brush size slider to one of two editing screens, chosen by type: 0 casts the activity
 * to MagicEraserActivity and any other value casts it to AdjustBrushEditActivity. A mismatched
 * pair therefore throws ClassCastException on the first change. Each change stores the size
 * clamped to at least 10, shows it as an integer label, lets the activity apply it, and stores a
 * ratio of the raw value over 100. Both branches follow the same steps on different bindings and
 * label views.
 */
package app.eraser.task;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads.splash.AdBaseActivity;
import app.binding.MainLayoutBinding;
import app.crop.binding.AlbumGridItemBinding;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int type;
    public final AdBaseActivity activity;

    public SliderChangeListener(AdBaseActivity adBaseActivity, int type) {
        this.type = type;
        this.activity = adBaseActivity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        handleValueChange((Slider) slider, value, fromUser);
    }

    public final void handleValueChange(Slider slider, float value, boolean fromUser) {
        int i = this.type;
        AdBaseActivity adBaseActivity = this.activity;
        switch (i) {
            case 0:
                MagicEraserActivity magicEraserActivity = (MagicEraserActivity) adBaseActivity;
                // The size is clamped below at 10: a slider value of 4 gives brushSize 10 and the
                // label 10.
                magicEraserActivity.brushSize = Math.max(value, 10.0f);
                TextView textView = null;
                AlbumGridItemBinding albumGridItemBinding = magicEraserActivity.binding;
                AppCompatTextView appCompatTextView = albumGridItemBinding != null ? (AppCompatTextView) albumGridItemBinding.count : null;
                if (appCompatTextView != null) {
                    // The cast to int truncates, so 25.7 shows as 25.
                    appCompatTextView.setText(String.valueOf((int) magicEraserActivity.brushSize));
                }
                // Runs after brushSize is stored and before brushRatio changes.
                MagicEraserActivity.applyBrushSize(magicEraserActivity);
                // The ratio uses the unclamped value, so 4 gives 0.04 even though the size became
                // 10.
                magicEraserActivity.brushRatio = value / 100.0f;
                AlbumGridItemBinding albumGridItemBinding2 = magicEraserActivity.binding;
                if (albumGridItemBinding2 != null) {
                    textView = (AppCompatTextView) albumGridItemBinding2.count;
                }
                if (textView != null) {
                    textView.setText(String.valueOf((int) magicEraserActivity.brushSize));
                    return;
                }
                return;
            default:
                AdjustBrushEditActivity adjustBrushEditActivity = (AdjustBrushEditActivity) adBaseActivity;
                // This uses the same clamp as the eraser branch: values under 10 become 10, while
                // the ratio below still uses the raw value.
                adjustBrushEditActivity.brushSize = Math.max(value, 10.0f);
                AppCompatTextView appCompatTextView2 = null;
                MainLayoutBinding mainLayoutBinding = adjustBrushEditActivity.binding;
                AppCompatTextView appCompatTextView3 = mainLayoutBinding != null ? (AppCompatTextView) mainLayoutBinding.dividerView : null;
                if (appCompatTextView3 != null) {
                    appCompatTextView3.setText(String.valueOf((int) adjustBrushEditActivity.brushSize));
                }
                // Runs after brushSize is stored and before brushRatio changes, matching the order
                // in the eraser branch.
                AdjustBrushEditActivity.applyBrushSize(adjustBrushEditActivity);
                adjustBrushEditActivity.brushRatio = value / 100.0f;
                MainLayoutBinding mainLayoutBinding2 = adjustBrushEditActivity.binding;
                if (mainLayoutBinding2 != null) {
                    appCompatTextView2 = (AppCompatTextView) mainLayoutBinding2.dividerView;
                }
                if (appCompatTextView2 != null) {
                    appCompatTextView2.setText(String.valueOf((int) adjustBrushEditActivity.brushSize));
                    return;
                }
                return;
        }
    }
}
