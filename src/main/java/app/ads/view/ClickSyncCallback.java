/*
 * Handles the HTTP results of five kinds of request, and the same typek picks the branch in both
 * onSuccess and onFailure. Each branch first calls the matching super method and then updates
 * stored strings through the Holder. In the click and user-data branches, success removes or
 * clears the pending entry under a key. Failure in those branches saves the data or passes it to a
 * Logger call. The account branch acts only on success.
 */
package app.ads.view;

import android.content.Context;

import com.miretix.TargetActivity;

import java.util.HashMap;

import app.animation.MediationClickRecord;
import app.ui.dispatch.DebugLog;
import app.mediation.MediationClickData;
import app.network.HttpResponseHandler;
import app.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared response handler for several requests; typek selects which request it belongs to.
public final class ClickSyncCallback extends HttpResponseHandler {

    /**
     * Its runtime type must match typek: MediationClickData for 0, HashMap for 1, Context for 2,
     * NotificationClickRecord for 3 and MediationClickRecord otherwise. A mismatch throws
     * ClassCastException, and only the typek 2 success branch catches it.
     */
    public final Object storage;
    /**
     * The store that branches read and write string keys through; the typek 0 and 2 failure
     * branches leave it unused.
     */
    public final Holder callback;
    public final int typek;

    public ClickSyncCallback(Object storage, Holder callback, int typek) {
        this.typek = typek;
        this.storage = storage;
        this.callback = callback;
    }

    /**
     * Fixes typek to 1, so storage is the user data map that onFailure saves and onSuccess clears.
     */
    public ClickSyncCallback(Holder preferences, HashMap userData) {
        this.typek = 1;
        this.callback = preferences;
        this.storage = userData;
    }

    @Override
    public void onSuccess(String response) {
        switch (typek) {
            case 0:
                MediationClickData clickData = (MediationClickData) storage;
                Holder mediationPrefs = callback;

                super.onSuccess(response);
                // The array work is skipped when the stored string is empty or recordIndex is
                // negative. Otherwise only the entry at recordIndex is dropped and the shorter
                // array is written back, so [A,B,C] with index 1 becomes [A,C]. MEDIATIONCLICKDATA
                // is cleared in both branches.
                if (!mediationPrefs.getString("iz_mediation_records").isEmpty() && clickData.recordIndex >= 0) {
                    try {
                        JSONArray medArrayLocal = new JSONArray(mediationPrefs.getString("iz_mediation_records"));
                        medArrayLocal.remove(clickData.recordIndex);
                        mediationPrefs.putString("iz_mediation_records", medArrayLocal.toString());
                    } catch (Exception e) {
                        DebugLog.runInBackground(PushSdkGlobals.TAG, "MediationCLick" + e, "[Log.V]->");
                    }
                    mediationPrefs.putString("MEDIATIONCLICKDATA", "");
                    String clickPayload = TargetActivity.TAG;
                } else {
                    mediationPrefs.putString("MEDIATIONCLICKDATA", "");
                    String clickPayload = TargetActivity.TAG;
                }


                break;
            case 1:
                Holder userPrefs = callback;
                super.onSuccess(response);
                // Clears the copy that onFailure saves under this same key.
                userPrefs.putString("iz_userLocalData", null);
                break;

            case 2:
                super.onSuccess(response);

                try {
                    Context context = (Context) storage;
                    Holder accountPrefs = callback;
                    // A body of 20 characters or fewer, such as the 2-character {}, is logged as a
                    // failed sync, and syncAccountId is not called.
                    if (response == null || response.isEmpty() || response.length() <= 20) {
                        Logger.error(PushSdkGlobals.TAG, "Account id is not sync properly on panel", "mireTix", "init_onSuccess");
                    } else {
                        PushSdkGlobals.syncAccountId(context, response, accountPrefs);
                    }

                } catch (Exception e) {
                    Logger.error(PushSdkGlobals.TAG, e.toString(), "mireTix", "init_onSuccess");
                }
                break;
            case 3:
                NotificationClickRecord clickRecord = (NotificationClickRecord) storage;
                Holder clickPrefs = callback;
                super.onSuccess(response);
                try {
                    // Touches the offline click list only when it is non-empty and featureAdapter
                    // is non-negative; a list that fails to parse is logged.
                    if (!clickPrefs.getString("iZ_Notification_Click_Offline").isEmpty() && clickRecord.featureAdapter >= 0) {
                        JSONArray clickArray = new JSONArray(clickPrefs.getString("iZ_Notification_Click_Offline"));
                        clickArray.remove(clickRecord.featureAdapter);
                        clickPrefs.putString("iZ_Notification_Click_Offline", null);
                    }
                } catch (Exception e) {
                    Logger.error(PushSdkGlobals.TAG, e.toString(), "NotificationActionManager", "notificationClickAPI");
                }
                break;
            default:
                MediationClickRecord lastClickRecord = (MediationClickRecord) storage;
                Holder lastClickPrefs = callback;
                super.onSuccess(response);
                try {
                    // Follows the typek 3 success branch for the last-click list, guarded by
                    // recordIndex instead of featureAdapter.
                    if (!lastClickPrefs.getString("iZ_Notification_Last_Click_Offline").isEmpty() && lastClickRecord.recordIndex >= 0) {
                        JSONArray LastClickArray = new JSONArray(lastClickPrefs.getString("iZ_Notification_Last_Click_Offline"));
                        LastClickArray.remove(lastClickRecord.recordIndex);
                        lastClickPrefs.putString("iZ_Notification_Last_Click_Offline", null);
                    }
                } catch (Exception e) {
                    Logger.error(PushSdkGlobals.TAG, e.toString(), "TargetActivity", "lastClickAPI");
                }
                break;
        }
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        switch (typek) {
            case 0:
                MediationClickData clickData = (MediationClickData) storage;
                super.onFailure(statusCode, response, throwable);
                Logger.trackMediationImpression(PushSdkGlobals.TAG, "iz_mClick", (String) clickData.payload);
                break;
            case 1:
                HashMap userData = (HashMap) storage;
                Holder userPrefs = callback;
                super.onFailure(statusCode, response, throwable);
                // Saves the whole map as one JSON object string under the key that onSuccess
                // clears.
                userPrefs.putString("iz_userLocalData", new JSONObject(userData).toString());

                break;

            case 2:
                // On failure the account branch does nothing beyond the base handler.
                super.onFailure(statusCode, response, throwable);

                break;

            case 3:

                NotificationClickRecord clickRecord = (NotificationClickRecord) storage;
                Holder clickPrefs = callback;
                super.onFailure(statusCode, response, throwable);
                try {
                    // When the list is empty the click is recorded at once; otherwise it is
                    // recorded only if no stored entry has the same rid.
                    if (!clickPrefs.getString("iZ_Notification_Click_Offline").isEmpty()) {
                        JSONArray clickArray = new JSONArray(clickPrefs.getString("iZ_Notification_Click_Offline"));
                        String clickRid = clickRecord.rid;
                        // Deduplicates by a substring match on the serialized array. With rid abc
                        // it looks for the text "rid":"abc", so a rid that is already stored is
                        // not added twice.
                        if (!clickArray.toString().contains("\"rid\":\"" + clickRid + "\"")) {
                            Logger.trackClickOffline2(clickRecord.context, clickRecord.data, "iZ_Notification_Click_Offline", clickRecord.rid, clickRecord.linkId, clickRecord.clickType);
                        }
                    } else {
                        Logger.trackClickOffline2(clickRecord.context, clickRecord.data, "iZ_Notification_Click_Offline", clickRecord.rid, clickRecord.linkId, clickRecord.clickType);
                    }
                } catch (Exception e) {
                    Logger.error(PushSdkGlobals.TAG, e.toString(), "NotificationActionManager", "notificationClickAPI->onFailure");
                }
                break;
            default:

                MediationClickRecord lastClickRecord = (MediationClickRecord) storage;
                Holder lastClickPrefs = callback;
                super.onFailure(statusCode, response, throwable);
                try {
                    // Uses the same rid check as the typek 3 branch, against the last-click key,
                    // and stores the record with link id "0" and click type 0.
                    if (!lastClickPrefs.getString("iZ_Notification_Last_Click_Offline").isEmpty()) {
                        JSONArray lastClickArray = new JSONArray(lastClickPrefs.getString("iZ_Notification_Last_Click_Offline"));
                        String lastClickRid = (String) lastClickRecord.rid;
                        if (!lastClickArray.toString().contains("\"rid\":\"" + lastClickRid + "\"")) {
                            Logger.trackClickOffline2((Context) lastClickRecord.context, (String) lastClickRecord.data, "iZ_Notification_Last_Click_Offline", (String) lastClickRecord.rid, "0", 0);
                        }
                    } else {
                        Logger.trackClickOffline2((Context) lastClickRecord.context, (String) lastClickRecord.data, "iZ_Notification_Last_Click_Offline", (String) lastClickRecord.rid, "0", 0);
                    }
                } catch (Exception e) {
                    Logger.error(PushSdkGlobals.TAG, e.toString(), "TargetActivity", "lastClickAPI");
                }
                break;
        }
    }
}
