/*
 * Holds one album's title, path, visibility, pin flag, type and GalleryModel items, plus per-row
 * ad load and failure flags.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AlbumModel(
    var title: String = "",
    var path: String = "",
    var isPublic: Boolean = true,
    var type: Int = -1,
    var isPin: Boolean = false,
    var data: ArrayList<GalleryModel> = ArrayList(),
    var isAdGotLoaded: Boolean = false,
    var isAdRequested: Boolean = false,
    var isBannerAdShown: Int = -1,
    var isNativeAdGotFailed: Boolean = false,
    var isBannerAdGotFailed: Boolean = false,
    var isBannerGotLoaded: Boolean = false,
    var index: Int = -1,
    var adInListDataModel: AdInListDataModel? = null,
    var parentPath: String = ""
) : Serializable
