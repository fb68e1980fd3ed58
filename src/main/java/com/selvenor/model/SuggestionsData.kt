/*
 * Holds one suggestion entry as read from JSON by Gson, with each property tied to its JSON key by
 * @SerializedName, so "_id" fills id and "negative_prompt" fills negativePrompt. Every property is
 * nullable and defaults to null, so a key missing from the JSON leaves that property null instead
 * of failing, and a caller must null-check each value before use.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can call before filling the fields.
 */
@Keep
data class SuggestionsData(

    @SerializedName("preview") val preview: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("isArt") val isArt: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("viewType") val viewType: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("avatars") val avatars: Avatars? = null,
    @SerializedName("negative_prompt") val negativePrompt: String? = null,
    @SerializedName("positive_prompt") val positivePrompt: String? = null,
    @SerializedName("isPremium") val isPremium: Boolean? = null,
    @SerializedName("noofSteps") val noofSteps: Int? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    /** The result screen's own entry (the current result): its pack and the swap's avatar. */
    @SerializedName("welraTroId") val welraTroId: String? = null,
    @SerializedName("imageId") val imageId: String? = null
)
