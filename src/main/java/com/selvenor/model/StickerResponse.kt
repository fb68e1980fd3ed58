/*
 * Serializable wrapper pairing a status flag and message with a nullable sticker list.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StickerResponse(
    var status:Boolean = false,
    var message:String? ="",
    var data: ArrayList<StickerData>? = ArrayList()
) : Serializable
