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
) : Serializable {
    /** The image a duplicate group keeps (its first one): never offered for deletion. */
    var sticky: Boolean = false

    /**
     * The form the Java callers use: every value followed by Kotlin's default mask(s) and marker;
     * a value whose bit is set in the mask is replaced by the property's default.
     */
    constructor(
        id: Long,
        fileName: String?,
        filePath: String?,
        relativePath: String?,
        folderName: String?,
        folderPath: String?,
        date: Long,
        fileSize: Long,
        mediaType: Int,
        colorList: ArrayList<Int>?,
        memoriesList: ArrayList<String>?,
        lat: Float,
        longs: Float,
        place: String?,
        videoDuration: Long,
        lastDate: Long,
        cacheTime: Long,
        isFavorite: Boolean,
        isLocation: Boolean,
        isColorList: Boolean,
        isMemories: Boolean,
        stringDate: String?,
        resolution: String?,
        isPortrait: Boolean,
        animatedType: Int,
        dimension: String?,
        isDuplicateHash: Boolean,
        duplicateHash: String?,
        duplicateGroup: Long,
        orientation: Int,
        deletedDate: Long,
        isSelected: Boolean,
        isPin: Boolean,
        isHidden: Boolean,
        hiddenDate: Long,
        isVideoCorrupt: Int,
        isBannerAdLoaded: Boolean,
        isBannerAdGotFailed: Boolean,
        isBannerAdProceed: Boolean,
        isNativeAdLoaded: Boolean,
        isNativeAdGotFailed: Boolean,
        isNativeAdProceed: Boolean,
        adInListDataModel: AdInListDataModel?,
        rotateAngle: Float,
        position: Int,
        mask0: Int,
        mask1: Int,
        marker: Any?
    ) : this(
        if (mask0 and 1 != 0) 0 else id,
        if (mask0 and 2 != 0) "" else fileName!!,
        if (mask0 and 4 != 0) "" else filePath!!,
        if (mask0 and 8 != 0) "" else relativePath!!,
        if (mask0 and 16 != 0) "" else folderName!!,
        if (mask0 and 32 != 0) "" else folderPath!!,
        if (mask0 and 64 != 0) 0 else date,
        if (mask0 and 128 != 0) 0 else fileSize,
        if (mask0 and 256 != 0) 0 else mediaType,
        if (mask0 and 512 != 0) ArrayList() else colorList!!,
        if (mask0 and 1024 != 0) ArrayList() else memoriesList!!,
        if (mask0 and 2048 != 0) 0f else lat,
        if (mask0 and 4096 != 0) 0f else longs,
        if (mask0 and 8192 != 0) "" else place!!,
        if (mask0 and 16384 != 0) 0 else videoDuration,
        if (mask0 and 32768 != 0) 0 else lastDate,
        if (mask0 and 65536 != 0) 0 else cacheTime,
        if (mask0 and 131072 != 0) false else isFavorite,
        if (mask0 and 262144 != 0) false else isLocation,
        if (mask0 and 524288 != 0) false else isColorList,
        if (mask0 and 1048576 != 0) false else isMemories,
        if (mask0 and 2097152 != 0) "" else stringDate!!,
        if (mask0 and 4194304 != 0) "" else resolution!!,
        if (mask0 and 8388608 != 0) false else isPortrait,
        if (mask0 and 16777216 != 0) 0 else animatedType,
        if (mask0 and 33554432 != 0) "" else dimension!!,
        if (mask0 and 67108864 != 0) false else isDuplicateHash,
        if (mask0 and 134217728 != 0) "" else duplicateHash!!,
        if (mask0 and 268435456 != 0) 0 else duplicateGroup,
        if (mask0 and 536870912 != 0) 0 else orientation,
        if (mask0 and 1073741824 != 0) 0 else deletedDate,
        if (mask0 and Int.MIN_VALUE != 0) false else isSelected,
        if (mask1 and 1 != 0) false else isPin,
        if (mask1 and 2 != 0) false else isHidden,
        if (mask1 and 4 != 0) 0 else hiddenDate,
        if (mask1 and 8 != 0) -1 else isVideoCorrupt,
        if (mask1 and 16 != 0) false else isBannerAdLoaded,
        if (mask1 and 32 != 0) false else isBannerAdGotFailed,
        if (mask1 and 64 != 0) false else isBannerAdProceed,
        if (mask1 and 128 != 0) false else isNativeAdLoaded,
        if (mask1 and 256 != 0) false else isNativeAdGotFailed,
        if (mask1 and 512 != 0) false else isNativeAdProceed,
        if (mask1 and 1024 != 0) null else adInListDataModel,
        if (mask1 and 2048 != 0) 0f else rotateAngle,
        if (mask1 and 4096 != 0) 0 else position
    )
}
