/*
 * Wraps one nested face-swap result with a status flag and message, and every field has a default,
 * so a no-argument instance can be built.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class AvatarFaceSwapData(
    val data: FaceSwap = FaceSwap(),
    val message: String? = "",
    val status: Boolean? = false
) {
    @Keep
    data class FaceSwap(
        val fileUrl: String? = "",
        val replaceIndex: Int? = 0,
        val callTokenCount: Int? = 0,
        val avatarId: String? = ""
    )
}
