/*
 * Mutable data holder for one language option: list position, names, code, selection flag, and
 * image text and tint.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.language.model

import androidx.annotation.Keep

/**
 * Keep prevents code shrinking from removing or renaming this class and its members.
 */
@Keep
data class LanguageModel(
    var pos: Int = 0,
    var languageName: String?,
    var shortLanguageName: String?,
    var languageCode: String?,
    var isSelected: Boolean = false,
    var imageText: String? = "A",
    var imageTintColor: Int? = 0
)
