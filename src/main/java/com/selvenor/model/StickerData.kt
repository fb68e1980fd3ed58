/*
 * Sticker id and preview; Gson reads the id from the JSON key _id.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class StickerData(@SerializedName("_id") var id: String? = "", var preview: String? = "") : Serializable
