/*
 * Plain status and message reply; both are nullable and default to false and empty.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class FeedbackResponse(
    var status: Boolean? = false,
    var message: String? = ""
)
