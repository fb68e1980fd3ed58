/*
 * Builds JSON impression data from a view and reports an impression using it.
 */
package app.tracking2;

import android.view.View;

import org.json.JSONObject;

public interface ImpressionTracker {
    JSONObject buildImpressionData(View view);

    void trackImpression(View view, JSONObject json, TrackingMarker basicInfo,
                         boolean force, boolean isClick);
}
