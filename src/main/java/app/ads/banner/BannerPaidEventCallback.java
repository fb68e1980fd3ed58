package app.ads.banner;

import app.image.ActionCallback;

/**
 * The banners' paid-event callback: the paid impression is logged by the listener that
 * NotificationUtils.setPaidEventListener attaches; a banner has nothing further to do after it.
 * INSTANCE and defaultCallback are the one shared callback.
 */
public final class BannerPaidEventCallback implements ActionCallback {

    public static final BannerPaidEventCallback INSTANCE = new BannerPaidEventCallback();
    public static final BannerPaidEventCallback defaultCallback = INSTANCE;

    private BannerPaidEventCallback() {
    }

    @Override
    public void onComplete() {
        // The banner keeps showing; the paid event needs no step of its own.
    }
}
