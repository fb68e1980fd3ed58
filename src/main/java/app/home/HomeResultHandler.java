package app.home;

import android.os.Handler;
import android.os.Looper;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.prefs2.BooleanPreference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Home callbacks with no argument, selected by kind. Kind 1 is the rate-us step that
 * HomeViewModel.loadAllGalleryItems runs after the gallery list is handed over (on the loading
 * thread): unless the user has already rated (showRateUsDialog, set by the rate dialog's submit),
 * the rate dialog (HomeActivityTask 1) is posted to the main thread while the screen is alive.
 */
public final class HomeResultHandler extends Lambda implements Function0<Unit> {
    public final HomeActivity activity;
    public final int kind;

    public HomeResultHandler(HomeActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            BooleanPreference rated = activity.getPreferenceStore().getShowRateUsDialog();
            if ((rated == null || !rated.getBoolean(false)) && !activity.isFinishing() && !activity.isDestroyed()) {
                new Handler(Looper.getMainLooper()).post(new HomeActivityTask(activity, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
