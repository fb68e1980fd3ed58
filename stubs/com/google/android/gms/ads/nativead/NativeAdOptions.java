/* Stand-in for the Google Mobile Ads SDK (the served play-services-ads 19.x lacks this newer API); it serves no ads: every load answers "no fill" through the caller's failure callback. */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final int adChoicesPlacement;

    private NativeAdOptions(Builder builder) { adChoicesPlacement = builder.adChoicesPlacement; }

    public int getAdChoicesPlacement() { return adChoicesPlacement; }

    public static final class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
