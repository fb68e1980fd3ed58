/*
 * Holds one shared AdView in a static field that starts as null.
 */
package app.ads.banner;

import com.google.android.gms.ads.AdView;

public abstract class AdViewHolder {
    public static AdView adView = null;
}
