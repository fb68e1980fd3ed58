/*
 * Wraps one page of topics from a JSON response: a status flag and message, the decoded TopicItem
 * list, and the paging counters.
 */
package com.example.inshortnews.features.languageselection.alleria.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * totalPage is the only nullable property, so callers must handle a missing page count.
 */
@Keep
data class TopicList(
    @SerializedName("status")
    var status: Boolean,

    @SerializedName("message")
    var message: String,

    @SerializedName("data")
    var data: ArrayList<TopicItem>,

    @SerializedName("currentPage")
    var currentPage: Int,

    @SerializedName("perPage")
    var perPage: Int,

    @SerializedName("totalPage")
    var totalPage: Int?,
)
