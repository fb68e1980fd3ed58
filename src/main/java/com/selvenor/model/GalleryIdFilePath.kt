/*
 * Holds an id and file path, defaulting to zero and empty.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class GalleryIdFilePath(var id: Long = 0, var filePath: String = "")
