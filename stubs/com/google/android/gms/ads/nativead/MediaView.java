/* Stand-in for the Google Mobile Ads SDK (the served play-services-ads 19.x lacks this newer API); it serves no ads: every load answers "no fill" through the caller's failure callback. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType;

    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setImageScaleType(ImageView.ScaleType type) { scaleType = type; }
}
