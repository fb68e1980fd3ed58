package com.selvenor.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One media file (image or video) as the gallery lists it: the 30 columns of `images_table`
 * (bound in the same order by app.gallery.dao.GalleryModelBinder) followed by state that lives
 * only in memory (selection, pin, recycle-bin days left, video check, in-list ad slots, rotation).
 *
 * mediaType is a bit value: 1 image, 2 video, 4 gif, 8 raw, 16 svg, 32 portrait, 64 motion photo.
 * isVideoCorrupt is -1 until the video has been checked, then 1 when it cannot be played, else 0.
 */
@Keep
@Entity(tableName = "images_table")
data class GalleryModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var fileName: String = "",
    var filePath: String = "",
    var relativePath: String = "",
    var folderName: String = "",
    var folderPath: String = "",
    var date: Long = 0,
    var fileSize: Long = 0,
    var mediaType: Int = 0,
    var colorList: ArrayList<Int> = ArrayList(),
    var memoriesList: ArrayList<String> = ArrayList(),
    var lat: Float = 0f,
    var longs: Float = 0f,
    var place: String = "",
    var videoDuration: Long = 0,
    var lastDate: Long = 0,
    var cacheTime: Long = 0,
    var isFavorite: Boolean = false,
    var isLocation: Boolean = false,
    var isColorList: Boolean = false,
    var isMemories: Boolean = false,
    var stringDate: String = "",
    var resolution: String = "",
    var isPortrait: Boolean = false,
    var animatedType: Int = 0,
    var dimension: String = "",
    var isDuplicateHash: Boolean = false,
    var duplicateHash: String = "",
    var duplicateGroup: Long = 0,
    var orientation: Int = 0,
    // Not stored in the table.
    var deletedDate: Long = 0,
    var isSelected: Boolean = false,
    var isPin: Boolean = false,
    var isHidden: Boolean = false,
    var hiddenDate: Long = 0,
    var isVideoCorrupt: Int = -1,
    var isBannerAdLoaded: Boolean = false,
    var isBannerAdGotFailed: Boolean = false,
    var isBannerAdProceed: Boolean = false,
    var isNativeAdLoaded: Boolean = false,
    var isNativeAdGotFailed: Boolean = false,
    var isNativeAdProceed: Boolean = false,
    @Transient var adInListDataModel: AdInListDataModel? = null,
    var rotateAngle: Float = 0f,
    var position: Int = 0,
) : Serializable
