/*
 * Serializable container pairing a thumbnail URL with a list of story features.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StoryAiModel(
    var thumbnail_url:String="",
    var story_features: ArrayList<StoryAiData> = ArrayList()
): Serializable
