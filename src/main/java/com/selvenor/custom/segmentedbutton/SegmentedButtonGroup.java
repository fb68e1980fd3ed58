/*
 * A horizontal LinearLayout that links its SegmentedButton children in the order they are added
 * and keeps one of them selected. addView links each new button to the nearest earlier button
 * through nextButton and previousButton. It also gives the new button a click listener that passes
 * the button's index to setPosition. updatePosition rounds and clamps the value to a button index
 * and selects only that button. The button list is rebuilt from the children on every call, so
 * other children are skipped and every index counts buttons only.
 */
package com.selvenor.custom.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.segmented.OutlineSource;

/**
 * A row of {@link SegmentedButton}s of which one is chosen; a tap on a button moves the choice
 * there. {@link #updatePosition(float)} takes the (animated) position of the choice.
 */
public class SegmentedButtonGroup extends LinearLayout {
    public static int ANIMATION_STATE = 0;

    public float radius;
    public int position;
    /**
     * The unrounded value last passed to updatePosition: for example 1.4 while position is 1.
     */
    public float currentOffset;
    private OutlineSource onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            SegmentedButton button = (SegmentedButton) child;
            SegmentedButton last = null;
            // Starts at the second-to-last child, since the new child is now last, and walks back
            // to the nearest earlier button; children that are not buttons are passed over.
            for (int i = getChildCount() - 2; i >= 0 && last == null; i--) {
                if (getChildAt(i) instanceof SegmentedButton) {
                    last = (SegmentedButton) getChildAt(i);
                }
            }
            if (last != null) {
                last.nextButton = button;
                button.previousButton = last;
            }
            // The index is looked up when the click happens, not when the button is added, so it
            // counts buttons only and follows later changes to the children.
            button.setOnClickListener(v -> setPosition(buttons().indexOf(button)));
        }
        // Only the first button added starts selected; later ones stay unselected until
        // updatePosition runs.
        if (child instanceof SegmentedButton && buttons().size() == 1) {
            child.setSelected(true);
        }
    }

    public void setOnPositionChangedListener(OutlineSource listener) {
        onPositionChangedListener = listener;
    }

    public OutlineSource getOnPositionChangedListener() {
        return onPositionChangedListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int newPosition) {
        updatePosition(newPosition);
    }

    /** Moves the choice to the given position, the nearest whole one being the chosen button. */
    public void updatePosition(float value) {
        // This is stored before the empty check, so the offset is kept even with no buttons, while
        // position stays unchanged in that case.
        currentOffset = value;
        java.util.List<SegmentedButton> buttons = buttons();
        if (buttons.isEmpty()) {
            return;
        }
        // Rounds, then clamps to the button range: with 3 buttons, 1.6 gives 2, -0.7 rounds to -1
        // and clamps to 0, and 5 clamps to 2.
        position = Math.max(0, Math.min(buttons.size() - 1, Math.round(value)));
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
        invalidate();
    }

    /**
     * Builds a new list of the button children, in child order, on each call.
     */
    private java.util.List<SegmentedButton> buttons() {
        java.util.List<SegmentedButton> list = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SegmentedButton) {
                list.add((SegmentedButton) getChildAt(i));
            }
        }
        return list;
    }
}
