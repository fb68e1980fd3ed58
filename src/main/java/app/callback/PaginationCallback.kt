package app.callback

/** Progress of the MediaStore sync into images_table: rows read so far, then the total once done. */
interface PaginationCallback {
    fun onPageLoaded(loaded: Int)

    fun onComplete(total: Int)
}
