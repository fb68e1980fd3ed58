/*
 * Titled, typed list of AlbumModel items; type -1 is the default.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SearchData(var title: String = "", var type: Int = -1, var dataList: ArrayList<AlbumModel> = ArrayList()) :
    Serializable
