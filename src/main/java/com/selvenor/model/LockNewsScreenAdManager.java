/*
 * Immutable set of three flags read from JSON by Gson under the names in @SerializedName; every
 * flag defaults to true.
 */
package com.selvenor.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

@Keep
public final class LockNewsScreenAdManager {


    @SerializedName("enable_lockscreen")
    private final boolean enable_lockscreen;

    @SerializedName("enable_lockscreen_setting")
    private final boolean enable_lockscreen_setting;

    @SerializedName("enable_lock_news_interstitial")
    private final boolean enable_lock_news_interstitial;

    public final boolean getEnable_lock_news_interstitial() {
        return this.enable_lock_news_interstitial;
    }

    public final boolean getEnable_lockscreen() {
        return this.enable_lockscreen;
    }

    public final boolean getEnable_lockscreen_setting() {
        return this.enable_lockscreen_setting;
    }

    /**
     * Arguments run interstitial, setting, lockscreen, the reverse of the field order.
     */
    public LockNewsScreenAdManager(boolean enable_lock_news_interstitial, boolean enable_lockscreen_setting, boolean enable_lockscreen) {
        this.enable_lock_news_interstitial = enable_lock_news_interstitial;
        this.enable_lockscreen_setting = enable_lockscreen_setting;
        this.enable_lockscreen = enable_lockscreen;
    }

    public LockNewsScreenAdManager(boolean enable_lock_news_interstitial, boolean enable_lockscreen_setting, boolean enable_lockscreen, int mask, DefaultConstructorMarker marker) {
        // Bit 1 forces the interstitial flag true, bit 2 the setting flag, bit 4 the lockscreen
        // flag; for example mask 2 with three false arguments gives false, true, false.
        this((mask & 1) != 0 ? true : enable_lock_news_interstitial, (mask & 2) != 0 ? true : enable_lockscreen_setting, (mask & 4) != 0 ? true : enable_lockscreen);
    }

    public LockNewsScreenAdManager() {
        // Gson uses this no-argument constructor when it builds the object, so a key missing from
        // the JSON leaves that flag true.
        this(true, true, true);
    }
}
