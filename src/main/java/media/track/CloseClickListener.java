package media.track;

import android.view.View;
import android.view.ViewGroup;

import app.photo.widget.TextArtView;

/**
 * A sticker's close button (kind 4: an image sticker, kind 5: a text sticker): the sticker leaves
 * the editor; a text sticker's close listener is told.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final View sticker;
    public final int kind;

    public CloseClickListener(View sticker, int kind) {
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (sticker.getParent() instanceof ViewGroup) {
            ((ViewGroup) sticker.getParent()).removeView(sticker);
        }
        if (kind == 5) {
            TextArtView.count = Math.max(0, TextArtView.count - 1);
        }
    }
}
