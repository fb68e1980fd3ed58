package app.binding3;

import androidx.appcompat.widget.AppCompatImageView;

/** The viewer's short-video play button, as its seek bar listener names it. */
public final class ContentBinding {
    public final AppCompatImageView play;

    public ContentBinding(AppCompatImageView play) {
        this.play = play;
    }
}
