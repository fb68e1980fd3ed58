package app.ads.banner;

import app.image.ActionCallback;

/**
 * The banners' paid-event callback: the paid impression is logged by the listener that
 * NotificationUtils.setPaidEventListener attaches; a banner has nothing further to do after it.
 * INSTANCE and defaultCallback are the one shared callback.
 */
public final class AlbumRecyclerCallback implements ActionCallback {

    public static final AlbumRecyclerCallback INSTANCE = new AlbumRecyclerCallback();
    public static final AlbumRecyclerCallback defaultCallback = INSTANCE;

    private AlbumRecyclerCallback() {
    }

    @Override
    public void onComplete() {
        // The banner keeps showing; the paid event needs no step of its own.
    }
}
