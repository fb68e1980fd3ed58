package app.gallery.event;

/** Posted after the cleaner's lists delete media (after DeleteEvent and RefreshEvent); carries no data. */
public final class ClearEvent implements GalleryAction {
}
