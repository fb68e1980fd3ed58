/*
 * Holds the icon, title, action text, colors and redirection targets of one stripe as a mutable
 * data class; only is_premium_tool has a default, false.
 */
package com.selvenor.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the
 * snake_case property names stay exactly as declared.
 */
@Keep
data class StripeData(
    var stripe_icon: String,
    var stripe_title: String,
    var stripe_action_text: String,
    var stripe_back_color1: String,
    var stripe_back_color2: String,
    var stripe_title_color: String,
    var stripe_action_text_color: String,
    var stripe_action_back_color: String,
    var stripe_action_stroke_color: String,
    var redirection: String,
    var sub_redirection: String,
    var is_premium_tool: Boolean = false,
    var url: String
)
