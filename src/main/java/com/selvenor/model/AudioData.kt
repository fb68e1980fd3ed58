package com.selvenor.model

import androidx.annotation.Keep
import oOOO0O0O.o0oOOO0o.Wja3o2vx62

/**
 * Fields default to empty strings but are nullable, so readers must null-check.
 */
@Keep
data class AudioData(
    @Wja3o2vx62("_id") var id:String? = "",
    var mp3file:String? = ""

)
