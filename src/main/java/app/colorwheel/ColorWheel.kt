package app.colorwheel

/** The selector dot of the editor's colour pick (a view centred on the picked point). */
typealias WheelSelector = app.editor.CenteredViewPositioner

/** The selector's drag handling. */
typealias SelectorTouchListener = app.editor.SelectionTouchListener

/** The flag that shows the picked colour above the selector. */
typealias ColorFlagView = app.editor.ImageOverlayView
