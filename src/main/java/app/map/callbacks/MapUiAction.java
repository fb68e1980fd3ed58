package app.map.callbacks;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The places map's actions: mode 0 runs once location access is given (the map shows where the
 * user is, and the location bar goes), mode 1 is the banner's failure (ClickHandler 1) and mode 2
 * its load (ClickHandler 2); onBack leaves the screen (ClickHandler 3).
 */
public final class MapUiAction extends Lambda implements Function0 {
    public final MapActivity activity;
    public final int mode;

    public MapUiAction(MapActivity activity, int mode) {
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                if (activity.googleMap != null) {
                    activity.googleMap.setMyLocationEnabled(true);
                }
                activity.updateUi();
                break;
            default:
                new ClickHandler(activity, mode).invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void onBack() {
        new ClickHandler(activity, 3).invoke();
    }
}
