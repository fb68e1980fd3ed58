package com.selvenor.custom.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Crop view of the editor's crop panel and of the crop screen: shows the picture (turned by
 * {@link #rotate(int)} and mirrored by {@link #flipHorizontal}/{@link #flipVertical}) with a crop
 * frame over it. The frame is free or holds a fixed width:height ratio; dragging moves it.
 * {@link #getCroppedBitmap(Context)} cuts the framed part out of the full-size picture.
 */
public class CropImageView extends FrameLayout {
    /** The picture view; the crop frame is drawn over it. */
    public final ImageView imageView;
    public boolean flipHorizontal;
    public boolean flipVertical;

    private Bitmap bitmap;
    private int rotation;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    /** The frame in fractions of the shown picture (0..1 on each side). */
    private final RectF frame = new RectF(0f, 0f, 1f, 1f);
    /** Where the picture is shown, in view pixels. */
    private final RectF shown = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        shadePaint.setColor(0x88000000);
        setWillNotDraw(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage(getWidth(), getHeight(), true, false);
    }

    /** Drops the picture. */
    public void clearImage() {
        bitmap = null;
        imageView.setImageBitmap(null);
        invalidate();
    }

    /** Back to no turn, no mirroring and a frame over the whole picture (or the fixed ratio). */
    public void reset() {
        rotation = 0;
        flipHorizontal = false;
        flipVertical = false;
        layoutImage(getWidth(), getHeight(), true, false);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetFrame();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        fixedAspectRatio = true;
        resetFrame();
    }

    /** Turns the picture by the given degrees (a multiple of 90). */
    public void rotate(int degrees) {
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        layoutImage(getWidth(), getHeight(), true, false);
    }

    /**
     * Shows the turned and mirrored picture centred in width x height; with resetFrame the frame
     * starts again over the largest area the ratio allows.
     */
    public void layoutImage(int width, int height, boolean resetFrame, boolean animate) {
        Bitmap shownBitmap = transformed();
        imageView.setImageBitmap(shownBitmap);
        if (shownBitmap != null && width > 0 && height > 0) {
            float scale = Math.min(width / (float) shownBitmap.getWidth(), height / (float) shownBitmap.getHeight());
            float w = shownBitmap.getWidth() * scale;
            float h = shownBitmap.getHeight() * scale;
            shown.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(shown.left, shown.top);
            imageView.setImageMatrix(matrix);
        } else {
            shown.setEmpty();
        }
        if (resetFrame) {
            resetFrame();
        }
        invalidate();
    }

    /** The framed part of the full-size, turned and mirrored picture; null without a picture. */
    public Bitmap getCroppedBitmap(Context context) {
        Bitmap source = transformed();
        if (source == null) {
            return null;
        }
        int left = Math.round(frame.left * source.getWidth());
        int top = Math.round(frame.top * source.getHeight());
        int w = Math.max(1, Math.min(source.getWidth() - left, Math.round(frame.width() * source.getWidth())));
        int h = Math.max(1, Math.min(source.getHeight() - top, Math.round(frame.height() * source.getHeight())));
        return Bitmap.createBitmap(source, left, top, w, h);
    }

    private Bitmap transformed() {
        if (bitmap == null) {
            return null;
        }
        if (rotation == 0 && !flipHorizontal && !flipVertical) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        RectF turned = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(turned);
        matrix.postScale(flipHorizontal ? -1f : 1f, flipVertical ? -1f : 1f, turned.centerX(), turned.centerY());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void resetFrame() {
        frame.set(0f, 0f, 1f, 1f);
        Bitmap source = bitmap;
        if (fixedAspectRatio && source != null && aspectX > 0 && aspectY > 0) {
            boolean turned = rotation % 180 != 0;
            float w = turned ? source.getHeight() : source.getWidth();
            float h = turned ? source.getWidth() : source.getHeight();
            float ratio = aspectX / (float) aspectY;
            if (w / h > ratio) {
                float part = h * ratio / w;
                frame.set((1f - part) / 2f, 0f, (1f + part) / 2f, 1f);
            } else {
                float part = w / ratio / h;
                frame.set(0f, (1f - part) / 2f, 1f, (1f + part) / 2f);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(w, h, false, false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shown.isEmpty() || bitmap == null) {
            return;
        }
        float l = shown.left + frame.left * shown.width();
        float t = shown.top + frame.top * shown.height();
        float r = shown.left + frame.right * shown.width();
        float b = shown.top + frame.bottom * shown.height();
        canvas.drawRect(shown.left, shown.top, shown.right, t, shadePaint);
        canvas.drawRect(shown.left, b, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, t, l, b, shadePaint);
        canvas.drawRect(r, t, shown.right, b, shadePaint);
        canvas.drawRect(l, t, r, b, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shown.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = (event.getX() - lastX) / shown.width();
            float dy = (event.getY() - lastY) / shown.height();
            dx = Math.max(-frame.left, Math.min(1f - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(1f - frame.bottom, dy));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
