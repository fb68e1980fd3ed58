/*
 * A movable image sticker. The constructor inflates an image view with four handle buttons into a
 * square layout and loads the given path with Glide. It then attaches ArtTouchListener to the
 * image for dragging, StickerTouchListener modes 0 and 1 to the zoom and rotate handles, and a
 * CloseClickListener to the close button. ArtTouchListener reads and writes the drag fields here.
 * The image view's tag carries the current tint colour: it starts at 0, setColor replaces it and
 * setImage reapplies it, so the tag must hold an Integer.
 */
package app.photo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import media.track.CloseClickListener;

public final class ArtOverlayView extends RelativeLayout {

    public Bitmap sourceBitmap;
    /**
     * Always this view itself, set in the constructor; ArtTouchListener moves and clicks the
     * sticker through it.
     */
    public final ArtOverlayView self;
    public final ImageView imageView;
    public final Activity activity;
    public final Button closeButton;
    public final Button rotateButton;
    public final Button zoomButton;
    public final Button outlineButton;

    public int rotationAngle;
    public float scaleFactor;

    public int touchOffsetX;
    public int touchOffsetY;
    /**
     * Raw touch position minus the current margin at touch-down, written by ArtTouchListener and
     * subtracted from later raw positions to get the new margin.
     */
    public int dragStartX;
    public int dragStartY;

    public int bitmapOffsetX;
    public int bitmapOffsetY;
    public int posX;
    public int posY;
    /**
     * Fixed at 1.0 and applied as the image alpha by setImage.
     */
    public final float opacity;
    /**
     * When true, ArtTouchListener consumes touches on the image without moving the sticker.
     */
    public boolean freeMode;
    public RelativeLayout parentLayout;

    public ArtOverlayView(PhotoEditActivity activity, String imagePath) {
        super(activity);

        this.opacity = 1.0F;
        this.freeMode = false;
        this.activity = activity;
        // Reads metrics through the activity field, so that field must be assigned first.
        int[] screenSizeInPixels = this.getScreenSizeInPixels();
        this.self = this;

        dragStartX = 0;
        dragStartY = 0;
        posX = 0;
        posY = 0;
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.image_art, this, true);
        // The overlay starts as a square a quarter of the screen width wide
        int size = screenSizeInPixels[0] / 4;
        // For example, a 1080 px wide screen gives a 270 by 270 px sticker.
        view.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        view = this.findViewById(R.id.imageview_art);
        ImageView image = this.imageView = (ImageView) view;
        // Tag 0 means no tint yet; setImage casts the tag to Integer, so it must never be left
        // null.
        image.setTag(0);
        view = this.findViewById(R.id.close);
        this.closeButton = (Button) view;
        view = this.findViewById(R.id.rotate);
        this.rotateButton = (Button) view;
        view = this.findViewById(R.id.zoom);
        this.zoomButton = (Button) view;
        view = this.findViewById(R.id.outring);
        this.outlineButton = (Button) view;

        // Load failures, including running out of memory, are only printed, and the image view
        // stays empty.
        try {
            RequestBuilder request = Glide.with(image).load(imagePath);
            request.into(this.imageView);
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }

        View.OnTouchListener onTouchListener = new ArtTouchListener(this);

        this.imageView.setOnTouchListener(onTouchListener);
        // The zoom handle gets StickerTouchListener mode 0 and the rotate handle gets mode 1.
        this.zoomButton.setOnTouchListener(new StickerTouchListener(this, 0));
        this.rotateButton.setOnTouchListener(new StickerTouchListener(this, 1));
        this.closeButton.setOnClickListener(new CloseClickListener(this, 4));
    }

    /**
     * Returns {width, height} of the default display in pixels, read through the activity's window
     * manager.
     */
    private int[] getScreenSizeInPixels() {
        int[] size = new int[2];
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

    /**
     * Reads the live alpha of the image view rather than the opacity field.
     */
    public float getmOpacity() {
        return this.imageView.getAlpha();
    }

    /**
     * Drops any earlier filter, then tints. Each output channel is a third of R+G+B plus that
     * channel of the colour, clamped to 255, and alpha passes through unchanged. A pixel
     * (90,120,150) tinted with rgb(100,0,0) becomes about (219,119,119). Afterwards a long click
     * is fired on the sticker.
     */
    public void setColor(int color) {
        ImageView view = this.imageView;
        view.getDrawable().setColorFilter(null);
        Drawable drawable = view.getDrawable();
        ArtOverlayView overlay = this.self;
        // Grayscale the image and shift each channel towards the given color
        float[] matrix = new float[]{0.33F, 0.33F, 0.33F, 0.0F, Color.red(color), 0.33F, 0.33F, 0.33F, 0.0F, Color.green(color), 0.33F, 0.33F, 0.33F, 0.0F, Color.blue(color), 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        drawable.setColorFilter(filter);
        view.setTag(color);
        overlay.performLongClick();
    }

    public void setFree(boolean mFree) {
        this.freeMode = mFree;
    }

    /**
     * Only the first bitmap passed is stored; on later calls the argument is ignored and the
     * stored sourceBitmap is shown again.
     */
    public void setImage(Bitmap bitmap) {
        if (sourceBitmap == null) {
            sourceBitmap = bitmap;
            // Paints a grey copy of the image's alpha mask onto an offscreen bitmap
            Bitmap maskBitmap =
                    Bitmap.createBitmap((bitmap.getWidth()), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);
            int[] offset = new int[2];
            bitmap = bitmap.extractAlpha(new Paint(), offset);
            Paint paint = new Paint();
            paint.setColor(-11184811);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
            maskCanvas.drawBitmap(scaled, (float) offset[0], (float) offset[1], paint);
            // Recycles the extracted alpha bitmap; bitmap was reassigned to it, so sourceBitmap is
            // left intact.
            bitmap.recycle();
        }

        bitmap = sourceBitmap;
        ImageView view = this.imageView;
        view.setImageBitmap((bitmap));
        view.setBackgroundResource(0);
        // Resets alpha to opacity, then the tag's colour is reapplied as the tint.
        view.setAlpha(opacity);
        Object tag = view.getTag();
        this.setColor((((Integer) tag).intValue()));
        ArtOverlayView overlay = this.self;
        overlay.performLongClick();
    }

    /**
     * Centres a 400 px box in the given view and records the parent, which must be a
     * RelativeLayout. A 1080 by 1920 view gives leftMargin 340 and topMargin 760.
     */
    public void setLocation(View view) {
        this.parentLayout = (RelativeLayout) this.getParent();
        View overlay = this.self;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) overlay.getLayoutParams();
        layoutParams.topMargin = (view.getHeight() - 400) / 2;
        layoutParams.leftMargin = (view.getWidth() - 400) / 2;
        overlay.setLayoutParams(layoutParams);
    }

    public void setOnDoubleTapListener(final TextArtCallback listener) {

    }

    // The photo editor's names for the four handles it hides when the sticker is let go.
    public final View getImageOverlay() {
        return outlineButton;
    }

    public final View getSignView() {
        return closeButton;
    }

    public final View getGlowView() {
        return rotateButton;
    }

    public final View getReflectView() {
        return zoomButton;
    }
}
