package app.callbacks2

/** The cast check the viewer's overlay cleanup runs on each queued overlay graphic. */
object AlbumsBuilder {
    @JvmStatic
    fun checkCast(value: Any?) {
        if (value == null) throw NullPointerException("null cannot be cast to a non-null overlay graphic")
    }
}
