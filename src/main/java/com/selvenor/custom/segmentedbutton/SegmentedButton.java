package com.selvenor.custom.segmentedbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One choice of a {@link SegmentedButtonGroup}: a text button linked to its neighbours, with the
 * drawable that follows its pressed/selected state.
 */
public class SegmentedButton extends AppCompatTextView {
    public SegmentedButton previousButton;
    public SegmentedButton nextButton;
    public Drawable stateDrawable;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }
}
