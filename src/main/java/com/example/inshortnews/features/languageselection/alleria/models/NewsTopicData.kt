/*
 * Gson fills this from a topic response, and processedTexts may be null, so callers must check it
 * before reading the items.
 */
package com.example.inshortnews.features.languageselection.alleria.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep

data class NewsTopicData(
    @SerializedName("message")
    var message: String,
    @SerializedName("processedTexts")
    var processedTexts: ArrayList<ProcessedText>?,
    @SerializedName("totalTokensUsed")
    var totalTokensUsed: Int)
