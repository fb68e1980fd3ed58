package app.callback

/**
 * The home albums grid's two callbacks (AlbumAdapter): a tap on an album hands the AlbumModel on
 * (AlbumsFragmentLambda 1 opens it), and a change of the album selection is reported with no
 * argument (AlbumActionLambda 0 leaves select mode when nothing is selected and posts the counts).
 */
typealias AlbumClickCallback = (Any?) -> Any?

typealias AlbumActionCallback = () -> Any?
