/*
 * Holds one topic entry that Gson decodes from JSON. Each property is bound to its JSON key,
 * including the underscore-prefixed "_id" and "__v" keys.
 */
package com.example.inshortnews.features.languageselection.alleria.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopicItem(
    @SerializedName("_id")
    var _id: String,

    @SerializedName("topic")
    var topic: String,

    @SerializedName("label")
    var label: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("imageUrl")
    var imageUrl: String,

    @SerializedName("nightImageUrl")
    var nightImageUrl: String,

    @SerializedName("relevanceTag")
    var relevanceTag: String,

    @SerializedName("language")
    var language: String,

    @SerializedName("priority")
    var priority: Int,

    @SerializedName("isActive")
    var isActive: Boolean,

    @SerializedName("__v")
    var __v: Int,
)
