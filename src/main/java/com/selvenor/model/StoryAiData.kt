/*
 * Serializable record of one story feature: type, title, description, link, button colors and
 * text, redirection value, optional subcategory and premium flag.
 */
package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StoryAiData(
    var type:String="",
    var title:String="",
    var description:String="",
    var link:String="",
    var button_color:String="",
    var button_text_color:String="",
    var button_text:String="",
    var redirection:String="",
    var subCategory:String? = "",
    var isPremium:Boolean = false
): Serializable
