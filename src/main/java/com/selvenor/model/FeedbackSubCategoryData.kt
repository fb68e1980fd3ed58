/*
 * One subcategory inside FeedbackCategoryData; Gson fills id from the "_id" key.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackSubCategoryData(
    @SerializedName("_id")
    var id: String? = "",
    var name: String? = ""
)
