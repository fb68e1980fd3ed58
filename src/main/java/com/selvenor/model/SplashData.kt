package com.selvenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No no-arg constructor: Gson skips defaults, so a missing appOpenSplCounter arrives null.
 */
@Keep
data class SplashData(@SerializedName("splash_int_start_count") val splashIntStartCount: Int, @SerializedName("splash_int_repeat_count") val splashIntRepeatCount: Int, @SerializedName("app_open_spl_counter") val appOpenSplCounter: List<Int>? = emptyList()) {
    /** The push token the application stores here once Firebase Messaging hands it one. */
    var pushToken: String? = null
}
