package app.map.callbacks;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import java.util.regex.Pattern;

import app.gallery.task.SdCardUtils;
import kotlin.jvm.internal.Intrinsics;
import app.permission.PermissionRequester;

/**
 * One listener class serves two map buttons, told apart by actionId.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int actionId;
    public final MapActivity activity;

    public LocationClickListener(MapActivity mapActivity, int i) {
        this.actionId = i;
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        MapUiAction mapUiAction;
        // 0 goes back; any other id runs the location action, asking for the location permission first if needed
        switch (this.actionId) {
            case 0:
                int i = MapActivity.mapFlag;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getMapUiAction().onBack();
                return;
            default:
                int i2 = MapActivity.mapFlag;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MapActivity mapActivity = this.activity;
                // Mode 0 of MapUiAction is the action to run once location access is available.
                mapUiAction = new MapUiAction(mapActivity, 0);
                Pattern pattern = SdCardUtils.UUID_PATTERN;
                // Fine or coarse location is enough; when both are missing, both permissions are
                // requested under code 102 and nothing runs on this click.
                if (mapActivity.canReadLocation()) {
                    mapUiAction.invoke();
                    return;
                } else {
                    PermissionRequester.requestPermissions(mapActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 102);
                    return;
                }
        }
    }
}
