/*
 * Feedback category read by Gson: the "_id" key fills id, and subcategories nest below.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackCategoryData(
    @SerializedName("_id")
    var id: String? = "",
    var name: String? = "",
    var subCategories: ArrayList<FeedbackSubCategoryData>? = arrayListOf()
)
