package app.home;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.analytics.AnalyticsLogger;
import app.concurrent.EventBus;
import app.gallery.event.VisibilityEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import media.track.BaseActivity;

/**
 * The home albums' delete, run after the interstitial (HomeClickHandler; AlbumDeleteAction kind 6
 * hands on to it): posts the delete option with the dialog's answer and logs the menu event.
 */
public final class HomeAlbumDeleteAction implements Function0<Unit> {
    public final HomeActivity activity;
    public final boolean enabled;

    public HomeAlbumDeleteAction(HomeActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public Unit invoke() {
        BaseActivity baseActivity = activity;
        // Posts a visibility event for the delete option with !enabled as its flag, then
        // logs the menu event with no parameters.
        EventBus.getDefault().post(new VisibilityEvent(baseActivity.getResources().getInteger(R.integer.ALBUM_OPTION_DELETE), !enabled));
        String string2 = baseActivity.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_DELETE_EVENT);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        AnalyticsLogger.logEvent(null, string2);
        return Unit.INSTANCE;
    }
}
