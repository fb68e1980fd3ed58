/*
 * Holds one audio entry for Gson, whose id is read from the JSON key "_id".
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AudioData(
    @SerializedName("_id") var id:String? = "",
    var mp3file:String? = ""

)
