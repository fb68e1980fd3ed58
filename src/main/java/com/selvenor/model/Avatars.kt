/*
 * Describes one avatar as Gson reads it, and any JSON key that is absent leaves its property null.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class Avatars(
	@JsonField("preview") val preview : String? = null,
	@JsonField("thumbnail") val thumbnail : String? = null,
	@JsonField("gender") val gender : String? = null,
	@JsonField("name") val name : String? = null,
	@JsonField("avatarPath") val avatarPath : String? = null,
	@JsonField("_id") val id : String? = null,
	@JsonField("isActive") val isActive : Boolean? = null
)
