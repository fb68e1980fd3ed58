/*
 * Models one page of suggestions, where Gson reads each property from the JSON key named in its
 * JsonField annotation, and keys absent from the JSON leave their fields null.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class AvatarSuggestionsResponse (
	@JsonField("perPage") val perPage : Int? = null,
	@JsonField("data") val data : List<SuggestionsData>? = null,
	@JsonField("message") val message : String? = null,
	@JsonField("currentPage") val currentPage : Int? = null,
	@JsonField("status") val status : Boolean? = null
)
