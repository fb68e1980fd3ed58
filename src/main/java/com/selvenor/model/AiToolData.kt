/*
 * Describes one AI tool section: its display settings, its tool items, and flags for load and
 * animation state, all Java-serializable.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults apply only when an argument is omitted; the nullable fields can still be set to null.
 */
@Keep
data class AiToolData(
    var sectionType: String? = "",
    var sectionTitle: String? = "",
    var sectionDescription: String? = "",
    var sectionGridCount: Int? = 1,
    var sectionOrientation: String? = "",
    var sectionDataLimit: Int? = 0,
    var isBasedOnAiCategory: Boolean? = false,
    var isSpanNeeded: Boolean? = false,
    var isAnimating: Boolean = false,
    var backgroundColor: String? = "",
    var isDataLoaded: Boolean = false,
    var data: ArrayList<AiTools>? = ArrayList()
) : Serializable
