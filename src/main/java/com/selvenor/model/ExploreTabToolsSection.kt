/*
 * Groups ExploreTabToolsData entries under one section title, with optional animation and icon
 * values; Serializable so whole sections can be passed around.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExploreTabToolsSection(
        var sectionTitle: String = "",
        var data: ArrayList<ExploreTabToolsData> = arrayListOf(),
        var lottieAnimation: Int? = null,
        var isLottieIcon: Boolean = false,
        var iconSection: Int? = null
) : Serializable
