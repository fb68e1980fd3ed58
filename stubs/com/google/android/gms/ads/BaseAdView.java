/* Stand-in for the Google Mobile Ads SDK (the served play-services-ads 19.x lacks this newer API); it serves no ads: every load answers "no fill" through the caller's failure callback. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;
    private OnPaidEventListener onPaidEventListener;

    protected BaseAdView(Context context) { super(context); }

    protected BaseAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Every request is answered with "no fill" on the listener's failure callback. */
    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) NoAd.post(() -> listener.onAdFailedToLoad(NoAd.error()));
    }

    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public void setAdSize(AdSize size) { adSize = size; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return null; }
    public boolean isLoading() { return false; }
    public void pause() {}
    public void resume() {}
    public void destroy() { adListener = null; }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }
}
