/*
 * Bundles a status flag, a message and a list of AI tool sections into one serializable result.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AiToolResponse(
    var status: Boolean? = false,
    var message: String? = "",
    var data: ArrayList<AiToolData>? = ArrayList()
) : Serializable
