/*
 * Per-tab record holding a name, icon resource, icon URL and id, each defaulting to empty or zero.
 */
package com.belvinix.commons.utils

import androidx.annotation.Keep

@Keep
data class ItemFragmentStateAdapter (
    var tabName:String = "",
    var tabIcon:Int = 0,
    var tabIconURL:String = "",
    var tabId: String = "",
)
