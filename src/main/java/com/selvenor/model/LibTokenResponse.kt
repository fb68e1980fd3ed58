/*
 * Nullable status, message and token fields; Serializable allows Java object serialization.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LibTokenResponse(var status: Boolean? = false, var message: String? = "", var token: String? = "") :
    Serializable
