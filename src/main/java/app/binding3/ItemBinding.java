package app.binding3;

import androidx.appcompat.widget.AppCompatImageView;

/** The viewer's bottom controls under its click handler's names: the mute button and the favourite icon. */
public class ItemBinding {
    public AppCompatImageView muteButton;
    public AppCompatImageView closeImage;
}
