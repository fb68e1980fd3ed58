/*
 * Holds a token reply with status and message; all fields are nullable but default to non-null
 * values.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnalyticsTokenResponse(
    var status: Boolean? = false,
    var message: String? = "",
    var token: String? = ""
) : Serializable
