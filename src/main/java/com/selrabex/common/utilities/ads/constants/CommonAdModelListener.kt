package com.selrabex.common.utilities.ads.constants

import com.selrabex.common.utilities.ads.model.AdDataModel

/** Hears, per list position, whether the native ad model for that slot loaded or failed. */
interface CommonAdModelListener {
    fun onLoadData(adModel: AdDataModel?, position: Int)
    fun onFailedData(adModel: AdDataModel?, position: Int)
}
