/*
 * Holds one recovery question with its answer and id, mutable and Java-serializable.
 */
package com.belrito.presentation.vaultrecoveryquestion.model

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming it.
 */
@Keep
data class RecoveryData(
    var id: Int,
    var question: String,
    var ans: String
) : Serializable
