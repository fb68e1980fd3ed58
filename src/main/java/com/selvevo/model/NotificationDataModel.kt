/*
 * Describes a notification: its title, an interval, a package name, lists of feature names, icon
 * resource ids and intent class names, and icon, id and channel settings that have defaults. Gson
 * maps it from JSON through the serialized keys, and it passes between Android components as a
 * Parcelable. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them.
 */
package com.selvevo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * Keeps the class and its fields from being stripped or renamed by code shrinking, so Gson can
 * still match the JSON keys.
 */
@Keep
data class NotificationDataModel(
    @field:JsonKey("notification_title")
    val notificationTitle: String,
    @field:JsonKey("interval_minutes_time")
    val intervalMinutesTime: Long,
    @field:JsonKey("package_name")
    val packageName: String,
    @field:JsonKey("features_name")
    val featuresName: List<String>,
    @field:JsonKey("features_icons")
    val featuresImages: List<Int>,
    @field:JsonKey("intent_class")
    val intentClass: List<String>,
    @field:JsonKey("notification_icon")
    val notificationIcon: Int = R.drawable.outline_notification_important_24,
    @field:JsonKey("notification_id")
    val notificationId: Int = 101,
    @field:JsonKey("notification_channel_id")
    val notificationChannelId: String = "#Gallery notification",
    @field:JsonKey("notification_channel_name")
    val notificationChannelName: String = "#Gallery notification",
) : Parcelable {
    /**
     * The !! calls make a malformed or misordered parcel throw instead of producing null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createIntArray()!!.toList(),
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(notificationTitle)
        out.writeLong(intervalMinutesTime)
        out.writeString(packageName)
        out.writeStringList(featuresName)
        // size followed by each icon, so it can be read back as an int array
        featuresImages.let { featuresImage->
            out.writeInt(featuresImage.size)
            // For icons [3, 7] this writes 2, 3, 7, which createIntArray reads back as a
            // two-element array.
            featuresImage.forEach {
                out.writeInt(it)
            }
        }
        out.writeStringList(intentClass)
        out.writeInt(notificationIcon)
        out.writeInt(notificationId)
        out.writeString(notificationChannelId)
        out.writeString(notificationChannelName)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<NotificationDataModel> {
        override fun createFromParcel(parcel: Parcel): NotificationDataModel {
            return NotificationDataModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationDataModel?> {
            // The framework fills the null slots afterwards.
            return arrayOfNulls(size)
        }
    }
}
