/*
 * Holds a single face_detected flag, which is false unless set.
 */
package com.selvenor.model

import androidx.annotation.Keep

@Keep
data class FaceValidationModel(val face_detected: Boolean = false)
