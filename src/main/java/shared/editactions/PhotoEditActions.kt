package shared.editactions

/** The photo editor's numbered actions (discard, leave, save...). */
typealias PhotoEditActions = app.photoedit.task.PhotoEditAction
