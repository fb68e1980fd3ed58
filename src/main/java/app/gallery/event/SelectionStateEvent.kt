package app.gallery.event

/**
 * Posted by the photos tab when its selection changes; the home screen shows its select bar from it.
 * isFavourite is true when at least one selected item is not a favourite yet.
 */
class SelectionStateEvent(
    @JvmField val hasSelection: Boolean,
    @JvmField val selectedCount: Int,
    @JvmField val totalCount: Int,
    @JvmField val isFavourite: Boolean = false,
) : GalleryAction
