/*
 * Serializable record of one file's id, path, duplicate flag, hash and duplicate group number.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DuplicateGalleryModel(
    var id: Long = 0,

    var filePath: String = "",

    var isDuplicateHash: Boolean = false,

    var duplicateHash: String = "",

    var duplicateGroup: Long = 0
) : Serializable
