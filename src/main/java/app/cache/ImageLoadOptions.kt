package app.cache

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide request options of the app's remote images (news pictures). */
object ImageLoadOptions {
    /** Cached on disk, so a page shown again does not fetch its picture again. */
    @JvmField
    val DEFAULT_OPTIONS: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}
