package shared.events

import app.gallery.event.GalleryAction

/** Posted when a screen must refresh what it shows (the photo editor restarts on its image). */
class ScreenEvent : GalleryAction
