/*
 * Gson fills this from a paged response: status, message, ProcessedText items under the key data,
 * and the paging counters.
 */
package com.example.inshortnews.features.languageselection.alleria.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Keep stops code shrinking from removing the class that Gson builds by reflection.
 */
@Keep

data class NewsData(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: ArrayList<ProcessedText>,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("perPage")
    val perPage: Int,
    @SerializedName("totalPage")
    val totalPage: Int
)
