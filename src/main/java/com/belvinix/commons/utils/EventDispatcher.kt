/*
 * Mutable holder pairing source and target classes with a type label, message text and an untyped
 * payload; only type and message have non-null defaults.
 */
package com.belvinix.commons.utils

import androidx.annotation.Keep

@Keep
data class EventDispatcher (
    var from:Class<*>? = null,
    var to:Class<*>? = null,
    var type:String? = "Unknown",
    var message:String? = "",
    var data: Any? = null
)
