package app.callbacks;

import java.util.List;

/** The dominant colours ColorDetectTask found in an image, the most frequent first. */
public final class AlbumSaveRequest {
    public final List<AlbumItem> items;

    public AlbumSaveRequest(List<AlbumItem> items) {
        this.items = items;
    }
}
