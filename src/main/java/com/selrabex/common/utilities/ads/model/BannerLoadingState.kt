package com.selrabex.common.utilities.ads.model

/** A cached banner is LOADING from its request until its listener hears it LOADED. */
enum class BannerLoadingState {
    LOADING,
    LOADED
}
