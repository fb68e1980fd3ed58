package app.binding3;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/** The viewer's card panels (activity_media_full_screen's boundContent) under its actions' first name. */
public class PanelViews extends CardViews {
    /** The content panel, shown once the loading shimmer stops. */
    public final LinearLayoutCompat mainPanel;

    public PanelViews(@NonNull CardViews views) {
        super(views);
        this.mainPanel = views.contentPanel;
    }
}
