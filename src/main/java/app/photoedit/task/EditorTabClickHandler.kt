package app.photoedit.task

/** The editor's tab strip and filter list taps (AlbumMenuListener: 0 a tab, 1 a filter). */
typealias EditorTabClickHandler = AlbumMenuListener
