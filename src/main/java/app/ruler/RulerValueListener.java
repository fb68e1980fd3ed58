/*
 * Turns each ruler change into the value of the adjustment the view model has selected. It writes
 * that value, applies the effects and then refreshes the label, in that order.
 */
package app.ruler;

import androidx.lifecycle.MutableLiveData;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation3.RulerValueChangeListener;
import app.fenrotec.FilterEditorViewModel;
import app.photoedit.task.AdjustmentLabelUpdater;

/**
 * The adjust panel's ruler (kind 2): the ruler's value becomes the value of the selected
 * adjustment (brightness, contrast, saturation or sharpen), the effects take it and the preview
 * and its label follow.
 */
public final class RulerValueListener implements RulerValueChangeListener {
    public final PhotoEditActivity activity;
    public final int kind;

    public RulerValueListener(PhotoEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onValueChange(int value, String label) {
        // Reads the view model that holds the selected type and the four adjustment values.
        FilterEditorViewModel viewModel = activity.getStickerHelper();
        Object selected = viewModel.selectedType.getValue();
        // A missing or non-numeric selection becomes -1.
        int type = selected instanceof Number ? ((Number) selected).intValue() : -1;
        MutableLiveData target;
        // The selected type is compared with the contrast, saturation and sharpen resource
        // integers in turn.
        if (type == activity.getResources().getInteger(R.integer.CONTRAST)) {
            target = viewModel.contrastValue;
        } else if (type == activity.getResources().getInteger(R.integer.SATURATION)) {
            target = viewModel.saturationValue;
        } else if (type == activity.getResources().getInteger(R.integer.SHARPEN)) {
            target = viewModel.sharpenValue;
        } else {
            target = viewModel.brightnessValue;
        }
        // Stores the ruler's int as a float, so 25 becomes 25.0f. This is set before
        // applyEffectValues runs.
        target.setValue((float) value);
        viewModel.applyEffectValues(activity);
        // Builds the label from the integer's text, so 25 shows as "25".
        new AdjustmentLabelUpdater(activity, String.valueOf(value), 0).updateLabel();
    }
}
