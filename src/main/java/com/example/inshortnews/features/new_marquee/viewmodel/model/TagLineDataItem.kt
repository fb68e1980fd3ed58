/*
 * Gson model for one tag line, mapping the JSON "_id" key to id along with its title.
 */
package com.example.inshortnews.features.new_marquee.viewmodel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class TagLineDataItem(

    @JsonKey("_id")
    val id: String,

    @JsonKey("title")
    val title: String,

)
