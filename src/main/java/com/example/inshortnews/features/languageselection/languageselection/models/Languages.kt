/*
 * Wraps a language-list response: a status flag, a message and a list of LanguageData entries,
 * each field read by Gson from its matching JSON key.
 */
package com.example.inshortnews.features.languageselection.languageselection.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import java.util.ArrayList

@Keep
data class Languages(
    @field:JsonKey("status") var status: Boolean,
    @field:JsonKey("message") var message: String,
    @field:JsonKey("data") var data: ArrayList<LanguageData>
)
