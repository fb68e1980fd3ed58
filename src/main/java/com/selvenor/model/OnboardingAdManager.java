/*
 * Gson-mapped pair of a native-onboarding flag and a non-null onboarding_ad string, defaulting to
 * true and an empty string.
 */
package com.selvenor.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class OnboardingAdManager  {


    @SerializedName("enable_native_onboarding")
    private final boolean enable_native_onboarding;

    @SerializedName("onboarding_ad")
    private final String onboarding_ad;

    public final boolean getEnable_native_onboarding() {
        return this.enable_native_onboarding;
    }

    public final String getOnboarding_ad() {
        return this.onboarding_ad;
    }

    public OnboardingAdManager(boolean enable_native_onboarding, String onboarding_ad) {
        // A null ad string throws here instead of being stored.
        Intrinsics.checkNotNullParameter(onboarding_ad, "onboarding_ad");
        this.enable_native_onboarding = enable_native_onboarding;
        this.onboarding_ad = onboarding_ad;
    }

    public OnboardingAdManager(boolean enable_native_onboarding, String onboarding_ad, int mask, DefaultConstructorMarker marker) {
        // Bit 1 forces the flag true and bit 2 swaps the string for an empty one.
        this((mask & 1) != 0 ? true : enable_native_onboarding, (mask & 2) != 0 ? "" : onboarding_ad);
    }

    public OnboardingAdManager() {
        // Gson uses this constructor, so missing JSON keys keep true and an empty string.
        this(true, "");
    }


}
