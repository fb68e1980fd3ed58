/*
 * Describes one media file by its id, name, path, folder and type; mediaType defaults to -1.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class GalleryAnimatedBurstColumn(
    var id: Long = 0L,
    var fileName: String = "",
    var filePath: String = "",
    var mediaType: Int = -1,
    var folderPath: String = ""
)
