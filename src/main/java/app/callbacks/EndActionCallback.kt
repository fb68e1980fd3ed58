package app.callbacks

/**
 * The end action of a reel bar's slide-out animation (kind 6: the news feed's bottom text bar).
 * The bar stays where the animation left it, so there is nothing more to do.
 */
class EndActionCallback(val kind: Int) : Runnable {
    override fun run() {
    }
}
