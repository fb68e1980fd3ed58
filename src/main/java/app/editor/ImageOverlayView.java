package app.editor;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageOverlayView extends BaseOverlayLayout {
    /**
     * Starts null; the constructor never sets it, so it must be assigned before use.
     */
    public AppCompatImageView imageView;

    public ImageOverlayView(Context context) {
        super(context);
    }

    /** The flag's image (the bubble tinted with the picked colour). */
    public final AppCompatImageView getBubble() {
        return imageView;
    }

    public final void setBubble(AppCompatImageView bubble) {
        this.imageView = bubble;
    }
}
