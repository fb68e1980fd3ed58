/*
 * Envelope for feedback categories: a status flag, a message and the category list.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class FeedbackCategoryResponse(
    var status: Boolean? = false,
    var message: String? = "",
    var data: ArrayList<FeedbackCategoryData>? = arrayListOf()
)
