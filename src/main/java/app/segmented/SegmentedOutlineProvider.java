/*
 * Outline provider for two kinds of view, chosen by kind: kind 0 gives the button group a rounded
 * rectangle of its radius, and any other kind defers to a Chip's drawable. The stored view decides
 * which radius or drawable is used, while the outline size comes from the view passed to
 * getOutline.
 */
package app.segmented;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.selvenor.custom.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.chip.Chip;

import app.chip.ChipOutlineDelegate;

public final class SegmentedOutlineProvider extends ViewOutlineProvider {
    public int kind;
    public final View view;

    public SegmentedOutlineProvider(SegmentedButtonGroup segmentedButtonGroup) {
        this.kind = 0;
        this.view = (View) segmentedButtonGroup;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int i = this.kind;
        View view2 = this.view;
        switch (i) {
            case 0:
                SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) view2;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), segmentedButtonGroup.radius);
                return;
            default:
                Chip chip = (Chip) view2;
                ChipOutlineDelegate chipOutlineDelegate = chip.chipDrawable;
                if (chipOutlineDelegate != null) {
                    chipOutlineDelegate.getOutline(outline);
                } else {
                    // A zero alpha leaves a chip without a drawable with no visible shadow from
                    // its outline.
                    outline.setAlpha(0.0f);
                }
                return;
        }
    }

    public SegmentedOutlineProvider(View view, int i) {
        this.kind = i;
        this.view = view;
    }
}
