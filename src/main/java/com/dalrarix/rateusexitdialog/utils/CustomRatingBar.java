/*
 * Draws a row of max stars, each an empty drawable overlaid by a left-clipped filled drawable
 * whose visible width follows the fractional rating. Ratings from setRating are snapped down to a
 * multiple of stepSize and clamped between minimumSelectionAllowed and max. Touch input goes only
 * through the internal RatingTouchListener, attached when the bar is not an indicator, because the
 * public setOnTouchListener ignores its argument. Count, size and margin setters post a
 * RatingBarLayoutRunnable to the view's queue after storing the new value.
 */
package com.dalrarix.rateusexitdialog.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.RatingTouchListener;
import androidx.core.content.ContextCompat;
import app.rating.RatingBarLayoutRunnable;
import app.rating.RatingMarker;
import app.rating.style.RatingBarStyleable;

public class CustomRatingBar extends View {
    public int filledStarResId;
    public Drawable emptyStarDrawable;
    public ClipDrawable filledStarDrawable;
    public int emptyStarResId;
    public int max = 5;
    public int minimumSelectionAllowed = 0;
    public int starSize = 0;
    public float rating;
    public int starMargin;
    public boolean isIndicator = false;
    public float stepSize = 1f;
    public boolean shouldSelectTappedRating = false;
    public RatingMarker onRatingBarChangeListener = null;
    public final RatingTouchListener touchListener = new RatingTouchListener(this, 2);

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, RatingBarStyleable.ATTRS);
            // Attributes are read by index with drawable, size and count fallbacks; rating
            // defaults to minimumSelectionAllowed, so it must be read after that value. An
            // attribute rating is stored as is, without step snapping or clamping.
            filledStarResId = styledAttributes.getResourceId(1, R.drawable.fill_star);
            emptyStarResId = styledAttributes.getResourceId(0, R.drawable.unfill_star);
            starSize = styledAttributes.getDimensionPixelSize(8, dpToPx(22));
            max = styledAttributes.getInt(4, 5);
            minimumSelectionAllowed = styledAttributes.getInt(3, 0);
            starMargin = styledAttributes.getDimensionPixelSize(9, dpToPx(3));
            rating = styledAttributes.getFloat(5, minimumSelectionAllowed);
            isIndicator = styledAttributes.getBoolean(2, false);
            stepSize = styledAttributes.getFloat(10, 1f);
            shouldSelectTappedRating = styledAttributes.getBoolean(6, false);
            styledAttributes.recycle();
        } else {
            // The int overloads also store the resource ids, so the calls after this branch
            // rebuild the same drawables.
            setFilledDrawable(R.drawable.fill_star);
            setEmptyDrawable(R.drawable.unfill_star);
        }

        // Both branches leave the ids set; building the drawables here gives them bounds from the
        // final starSize.
        setEmptyDrawable(emptyStarResId);
        setFilledDrawable(filledStarResId);
        setIsIndicator(isIndicator);
    }

    /**
     * Example: 22 dp at a density of 2.0 gives 44 px; fractional pixels are dropped by the int
     * cast.
     */
    public final int dpToPx(int dpValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dpValue, getResources().getDisplayMetrics());
        
    }

    public final void updateRating(float f) {
        // Snaps down to the step, then clamps. With stepSize 0.5, 3.7 leaves remainder 0.2 and
        // becomes 3.5; 7 with max 5 becomes 5; -1.2 becomes -1.0 and is raised to the minimum. A
        // stepSize of 0 makes the remainder NaN, which passes both clamps unchanged.
        float rem = f % stepSize;
        rating = f - rem;

        if (rating < minimumSelectionAllowed) {
            rating = minimumSelectionAllowed;
        } else if (rating > max) {
            rating = max;
        }

        postInvalidate();
    }

    public int getMargin() {
        return starMargin;
    }

    public int getMax() {
        return max;
    }

    public int getMinimumSelectionAllowed() {
        return minimumSelectionAllowed;
    }

    public RatingMarker getOnRatingBarChangeListener() {
        return onRatingBarChangeListener;
    }

    public float getRating() {
        return rating;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star advances margin, size, margin while the local rating is used up one star at a
        // time. With rating 2.4 and max 5, stars one and two draw at level 10000, star three at
        // 4000 (40% of its width), and the last two get level 0 and show only their empty
        // drawable.
        canvas.translate(0.0f, (float) starMargin);
        float rating = this.rating;
        float translations = 0.0f;
        for (int i = 0; i < max; i++) {
            canvas.translate((float) starMargin, 0.0f);
            float translations2 = translations + (float) starMargin;
            Drawable drawable = emptyStarDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            Drawable drawable2 = filledStarDrawable;
            if (drawable2 != null) {
                if (rating >= 1.0f) {
                    drawable2.setLevel(10000);
                    filledStarDrawable.draw(canvas);
                } else if (rating > 0.0f) {
                    drawable2.setLevel((int) (rating * 10000.0f));
                    filledStarDrawable.draw(canvas);
                } else {
                    drawable2.setLevel(0);
                }
                rating -= 1.0f;
            }
            canvas.translate((float) starSize, 0.0f);
            translations = translations2 + ((float) starSize);
            canvas.translate((float) starMargin, 0.0f);
            translations += (float) starMargin;
        }
        // Undoes the accumulated horizontal shift and the initial vertical margin so the canvas
        // matrix is restored for the caller.
        canvas.translate((translations * -1.0f), (float) (-starMargin));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored. With starSize 22 px and margin 3 px each star cell is 28 px,
        // so five stars measure 140 by 28.
        int size = starSize + (starMargin * 2);
        setMeasuredDimension(max * size, size);
    }


    public void setEmptyDrawable(Drawable drawable) {
        emptyStarDrawable = drawable;
        emptyStarDrawable.setBounds(0, 0, starSize, starSize);
        postInvalidate();
    }

    public void setFilledDrawable(Drawable drawable) {
        // A null drawable clears an existing filled drawable, or leaves it null if none existed;
        // both non-null branches wrap it the same way.
        if (filledStarDrawable == null) {
            if (drawable != null) {
                // Clipped horizontally from the left so that partial stars can be drawn
                filledStarDrawable = new ClipDrawable(drawable, 3, 1);
                filledStarDrawable.setBounds(0, 0, starSize, starSize);
            }
        } else if (drawable == null) {
            filledStarDrawable = null;
        } else {
            filledStarDrawable = new ClipDrawable(drawable, 3, 1);
            filledStarDrawable.setBounds(0, 0, starSize, starSize);
        }
        postInvalidate();
    }

    /**
     * Calls the superclass method directly because this class's own setOnTouchListener discards
     * its argument; an indicator bar has no touch handling at all.
     */
    public void setIsIndicator(boolean z) {
        isIndicator = z;
        if (z) {
            super.setOnTouchListener(null);
        } else {
            super.setOnTouchListener(touchListener);
        }
    }

    public void setMax(int i) {
        max = i;
        // The new count is used by the next draw at once, while the follow-up step runs later from
        // the UI queue.
        post(new RatingBarLayoutRunnable(this, 0));
    }

    public void setMinimumSelectionAllowed(int minimumSelectionAllowed) {
        this.minimumSelectionAllowed = minimumSelectionAllowed;
        postInvalidate();
    }

    public void setOnRatingBarChangeListener(RatingMarker onRatingBarChangeListener) {
        this.onRatingBarChangeListener = onRatingBarChangeListener;
    }

    public void setRating(float rating) {
        updateRating(rating);
    }

    public void setShouldSelectTheTappedRating(boolean shouldSelectTheTappedRating) {
        shouldSelectTappedRating = shouldSelectTheTappedRating;
    }

    public void setStarMargins(int margins) {
        starMargin = margins;
        post(new RatingBarLayoutRunnable(this, 1));
    }

    public void setStarMarginsInDP(int dp) {
        setStarMargins(dpToPx(dp));
    }

    public void setStarSize(int size) {
        // Bounds are updated immediately so the next draw scales both drawables to the new size,
        // before the posted step runs.
        starSize = size;
        if (emptyStarDrawable != null) {
            emptyStarDrawable.setBounds(0, 0, starSize, starSize);
        }
        if (filledStarDrawable != null) {
            filledStarDrawable.setBounds(0, 0, starSize, starSize);
        }
        post(new RatingBarLayoutRunnable(this, 2));
    }

    public void setStarSizeInDp(int dpValue) {
        setStarSize(dpToPx(dpValue));
    }

    public void setEmptyDrawable(int i) {
        emptyStarResId = i;
        setEmptyDrawable(ContextCompat.getDrawable(this.getContext(), i));
    }

    public void setFilledDrawable(int i) {
        filledStarResId = i;
        setFilledDrawable(ContextCompat.getDrawable(this.getContext(), i));
    }

    /**
     * Empty: external listeners are dropped, so the bar's own touch handling, switched only by
     * setIsIndicator, cannot be replaced.
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {

    }

}
