/*
 * Pairs an ad model with a list entry; the ad field is marked transient, so Java serialization
 * skips it.
 */
package com.selvenor.model

import androidx.annotation.Keep
import com.selrabex.common.utilities.ads.model.AdDataModel
import java.io.Serializable

@Keep
data class AdInListDataModel(
    @Transient var adDataModel: AdDataModel = AdDataModel()
) : Serializable
