package app.binding;

import app.binding3.CardViews;
import app.binding3.PanelViews;

import androidx.annotation.NonNull;

/** The viewer's card panels under its handlers' name (the same views as PanelViews and CardViews). */
public final class ContentPanels extends PanelViews {
    public ContentPanels(@NonNull CardViews views) {
        super(views);
    }
}
