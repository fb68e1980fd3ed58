/*
 * Holds one entry read by Gson from the JSON keys language and code; @Keep stops code shrinking
 * from renaming these fields.
 */
package com.example.inshortnews.features.languageselection.languageselection.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class LanguageData(
    @field:JsonKey("language") var language: String,
    @field:JsonKey("code") var code: String
)
