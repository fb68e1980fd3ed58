package app.gallery.event;

import app.view.ViewUtils;

/**
 * Plain mutable holder; strings start null and index starts 0.
 */
public final class MediaInfo extends ViewUtils {

    public String name;
    public int index;
    public String path;
}
