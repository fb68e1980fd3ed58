package adlib.dialog

/**
 * The text appearance of the full-screen ad dialog's title: a style resource id. setFullScreenAdDialogData
 * stores it under ADLIB_CONST_DIALOG_TEXT_STYLE and AdLoadingDialog reads it back as an Int for
 * setTextAppearance.
 */
typealias DialogTextStyle = Int
