package com.selvenor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.gallery.item.ExploreStoriesCreator

@Keep
data class ExploreStories(
    val imagePath: String, /*String value, which contains image file path*/

    val date: String,

    val year: String,

    val month: Int,

    val isAd: Boolean = false, /*whether object of this class is ad or explore data*/

    var fileName: String = "",

    var data: ArrayList<GalleryModel> = ArrayList(),

    var adInListDataModel: AdInListDataModel? = null,

    var isNativeAdLoaded: Boolean = false,

    var isNativeAdGotFailed: Boolean = false,

    var isNativeAdProceed: Boolean = false,

    var isBannerAdProceed: Boolean = false,

    var isBannerAdGotFailed: Boolean = false,

    var isBannerAdLoaded: Boolean = false
) : Parcelable {
    // Only the first five fields are parcelled; the rest take their defaults
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Write order must match the read order in the Parcel constructor, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(date)
        parcel.writeString(year)
        parcel.writeInt(month)
        // A boolean travels as one byte, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isAd) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : ExploreStoriesCreator()
}
