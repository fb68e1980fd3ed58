/*
 * Holds a status flag, message and token count, each with a default.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class AvatarLimitResponse(
    val callTokenCount: Int? = 0,
    val message: String? = "",
    val status: Boolean? = false
)
