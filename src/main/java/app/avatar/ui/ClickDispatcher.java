package app.avatar.ui;

import android.view.View;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import app.photo.widget.ArtOverlayView;
import app.photo.widget.TextArtView;

/**
 * A tap on a sticker in the photo editor (kind 4: an image sticker, kind 5: a text sticker): the
 * other stickers' handles are hidden and the tapped one shows its own; a text sticker becomes the
 * selected text.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View target;
    public final PhotoEditActivity activity;

    public ClickDispatcher(int kind, View target, PhotoEditActivity activity) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideStickerControls();
        if (kind == 5 && target instanceof TextArtView) {
            TextArtView textArt = (TextArtView) target;
            activity.selectedView = textArt;
            textArt.closeButton.setVisibility(View.VISIBLE);
            textArt.rotateButton.setVisibility(View.VISIBLE);
            textArt.zoomButton.setVisibility(View.VISIBLE);
            textArt.editButton.setVisibility(View.VISIBLE);
        } else if (target instanceof ArtOverlayView) {
            ArtOverlayView overlay = (ArtOverlayView) target;
            overlay.closeButton.setVisibility(View.VISIBLE);
            overlay.rotateButton.setVisibility(View.VISIBLE);
            overlay.zoomButton.setVisibility(View.VISIBLE);
            overlay.outlineButton.setVisibility(View.VISIBLE);
        }
    }
}
