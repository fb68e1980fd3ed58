/*
 * Holds one news article as decoded from the server's JSON by Gson, plus client-side flags for ads
 * and bookmarking that are mutable on the same object. Every constructor parameter has a default,
 * so a JSON key that is absent keeps its default, while an explicit JSON null leaves the field
 * null. deepCopy gives an independent instance, so changing the flags on a copy does not touch the
 * original.
 */
package com.example.inshortnews.features.languageselection.alleria.models

import androidx.annotation.Keep
import com.selvenor.model.AdInListDataModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and field names from being stripped or renamed by shrinking, which Gson's
 * reflective field mapping depends on.
 */
@Keep
data class ProcessedText(
    var hasAds: Boolean = false,
    var isNativeAdGotFailed: Boolean = false,
    var isBookMarked: Boolean = false,
    var adInListDataModel: AdInListDataModel? =
        AdInListDataModel(),
    val id: Long = 0,
    @SerializedName("_id")
    val _id: String? = "",
    @SerializedName("hashId")
    val hashId: String? = "",
    @SerializedName("oldHashId")
    val oldHashId: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("subtitle")
    val subtitle: String? = "",
    @SerializedName("authorName")
    val authorName: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("sourceUrl")
    val sourceUrl: String? = "",
    @SerializedName("sourceName")
    val sourceName: String? = "",
    @SerializedName("important")
    val important: Boolean? = false,
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("shortenedUrl")
    val shortenedUrl: String? = "",
    @SerializedName("score")
    val score: Int? = 0,
    @SerializedName("categoryNames")
    val categoryNames: List<String>? = emptyList(),
    @SerializedName("relevancyTags")
    val relevancyTags: List<String>? = emptyList(),
    @SerializedName("language")
    val language: String? = "",
    @SerializedName("countryCode")
    val countryCode: String? = "",
    @SerializedName("totalTokensUsed")
    val totalTokensUsed: Int? = 0,
    @SerializedName("processedText")
    val processedText: String? = "",
    @SerializedName("newsCategory")
    val newsCategory: String? = "",
    @SerializedName("isActive")
    val isActive: Boolean? = false,
    @SerializedName("createdAt")
    val createdAt: String? = "",
    @SerializedName("updatedAt")
    val updatedAt: String? = "",
) {
    /** The article's id on the news server (the reel page looks its saved copy up by it). */
    val sourceId: String
        get() = _id ?: ""

    // The copy runs a full JSON round trip, so the nested AdInListDataModel is copied too rather
    // than shared.
    fun deepCopy(): ProcessedText {
        // Gson leaves null fields out of toJson by default, so they come back as constructor
        // defaults: a null _id returns as "" and a null adInListDataModel as a new
        // AdInListDataModel().
        return Gson().fromJson(Gson().toJson(this), ProcessedText::class.java)
    }
}
