package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The avatar packs of one category, as the avatar server sends them; each pack is a list item
 * (Model) of the category page.
 */
@Keep
data class AvatarPackResponse(
	val data: ArrayList<AvatarPack>? = ArrayList(),
	val message: String? = "",
	val status: Boolean? = false
) {

	@Keep
	data class AvatarPack(
		@SerializedName("_id") val id: String? = null,
		val name: String? = null,
		val preview: String? = null,
		val viewType: String? = null,
		val video_thumbnail: String? = null
	) : Model()
}
