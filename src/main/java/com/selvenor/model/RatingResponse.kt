/*
 * Nullable status and message; status defaults to false, message to empty.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class RatingResponse(var status: Boolean? = false, var message: String? = "")
