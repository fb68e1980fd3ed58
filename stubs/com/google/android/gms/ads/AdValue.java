/* Stand-in for the Google Mobile Ads SDK (the served play-services-ads 19.x lacks this newer API); it serves no ads: every load answers "no fill" through the caller's failure callback. */
package com.google.android.gms.ads;

public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() { return precisionType; }
    public String getCurrencyCode() { return currencyCode; }
    public long getValueMicros() { return valueMicros; }
}
