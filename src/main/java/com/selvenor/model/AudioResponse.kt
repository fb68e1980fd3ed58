/*
 * Wraps a status flag, a message and a list of AudioData entries in one response.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class AudioResponse(
    var status: Boolean =false,
    var message: String? = "",
    var data:ArrayList<AudioData>? = ArrayList()

)
