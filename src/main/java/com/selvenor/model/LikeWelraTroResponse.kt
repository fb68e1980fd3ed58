/*
 * Gson maps the JSON keys status and message onto these nullable fields.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LikeWelraTroResponse(
    @SerializedName("status") var status: Boolean? = false,
    @SerializedName("message") var message: String? = null
)
