/*
 * Gson model for a paged tag-line response, holding page counters, a status flag, a message and
 * the tag-line items; every field is nullable and defaults to null.
 */
package com.example.inshortnews.features.new_marquee.viewmodel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class NewsTagLinesResponse(
    @JsonKey("perPage") val perPage: Int? = null,

    @JsonKey("data") val data: List<TagLineDataItem>? = null,

    @JsonKey("totalPage") val totalPage: Int? = null,

    @JsonKey("message") val message: String? = null,

    @JsonKey("currentPage") val currentPage: Int? = null,

    @JsonKey("status") val status: Boolean? = null
)
