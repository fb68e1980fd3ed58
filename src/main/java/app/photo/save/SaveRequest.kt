package app.photo.save

/** A request to render the editor and save it; index picks what the editor does afterwards. */
interface SaveRequest {
    val index: Int
}
