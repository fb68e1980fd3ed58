/*
 * Carries a status, message and token, defaulting to false and empty strings.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Implementing Serializable lets instances be written with Java serialization.
 */
@Keep
data class TokenResponse(
    var status: Boolean? = false,
    var message: String? = "",
    var token: String? = ""
) : Serializable
