/*
 * Holds id, path, two flags and a media type that defaults to -1.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class GalleryMemoryColorColumn(var id: Long = 0, var filePath: String = "", var isColorList: Boolean = false, var isMemories: Boolean = false, var mediaType: Int = -1)
