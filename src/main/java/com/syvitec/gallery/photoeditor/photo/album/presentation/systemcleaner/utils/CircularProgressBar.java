/*
 * Custom view that draws a progress ring. setProgress clamps the value and redraws, and
 * onSizeChanged calls runPending to fit the ring's bounds to the view. onDraw draws the full grey
 * track first and then the green arc from twelve o'clock, sized by progress. applyAnimatedProgress
 * lets a ValueAnimator drive the ring frame by frame.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The junk scan's ring: a grey track and a green arc for the progress, 0 to 100.
 */
public class CircularProgressBar extends View {
    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This converts 8 dp to pixels: at density 2.75 the stroke is 22 px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2E9E4F"));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        // The value is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0f, Math.min(MAX, value));
        invalidate();
    }

    /** Recomputes the ring's bounds from the current size, then redraws (posted after a resize). */
    public static void runPending(CircularProgressBar bar) {
        float half = bar.trackPaint.getStrokeWidth() / 2f;
        // The stroke is centred on the arc's path, so the rect is inset by half the stroke width
        // to keep the stroke inside the view. For example, width 200 with a 22 px stroke gives 11
        // to 189.
        bar.bounds.set(half, half, bar.getWidth() - half, bar.getHeight() - half);
        bar.invalidate();
    }

    /** One frame of a progress animation whose values are Float. */
    public static void applyAnimatedProgress(CircularProgressBar bar, ValueAnimator animation) {
        // This casts to Float, so the animator must be built with ofFloat. An int animator throws
        // ClassCastException here.
        bar.setProgress((Float) animation.getAnimatedValue());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds stay empty until the first size change, so nothing is visible before layout.
        runPending(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint);
        // The arc starts at -90 degrees (the top) and sweeps clockwise. For example, progress 25
        // sweeps 90 degrees and ends at three o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress / MAX, false, progressPaint);
    }
}
