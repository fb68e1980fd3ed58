package app.gallery.task

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a media file's thumbnail into a cell (Glide decodes a video's frame the same way, so the
 * media type needs no branch). A non-empty key names the image in Glide's caches instead of the path.
 */
fun loadThumbnail(key: String, path: String, view: ImageView, mediaType: Int, activity: Activity) {
    if (!GalleryUtils.isActivityValid(activity)) return
    val request = Glide.with(activity).load(path)
    (if (key.isNotEmpty()) request.signature(com.bumptech.glide.signature.ObjectKey(key)) else request).into(view)
}
