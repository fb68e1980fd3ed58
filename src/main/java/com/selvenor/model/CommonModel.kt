/*
 * Groups gallery items under a title and path, with sortData and type both starting at -1 when not
 * given.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommonModel(
    var title: String,
    var path: String,
    var data: ArrayList<GalleryModel> = ArrayList(),
    var sortData: Int = -1,
    var type: Int = -1
): Serializable
