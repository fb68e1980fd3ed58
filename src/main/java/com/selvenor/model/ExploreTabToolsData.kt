/*
 * Serializable tool entry with a nullable name, tag and two flags; only icon has no default.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExploreTabToolsData(var name: String? = "", var icon: Int, var tag: String = "", var isToolPremium: Boolean = false, var imgToolFull: Boolean = false) : Serializable
