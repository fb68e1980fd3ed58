package com.selvenor.model

import android.graphics.Bitmap
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AiTools (
    /** The tool's id in the tools list (a tap reports it with its section). */
    var ai_id: String? = "",
    var name: String? = "",
    var description: String? = "",
    var openType: String? = "",
    var redirectCategory: String? = "",
    var buttonText: String? = "",
    var textFromJson: Boolean? = false,
    var isPremium: Boolean? = false,
    var span: Int? = 0,
    var viewType: String? = "",
    var preview: String? = "",
    var video_thumbnail: String? = "",
    var isDataLoaded: Boolean = false,
    var sectionType: String? = "",
    @Transient var thumbnail : Bitmap? = null

) : Serializable
