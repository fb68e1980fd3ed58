/*
 * Runs one recycle-screen action on a RecycleActivity, chosen by the id fixed at construction. The
 * actions are: clear the busy flag, log and prepare a delete, show an interstitial ahead of a
 * delete, hide or show the root layout, leave for the home screen, or log and restore. invoke
 * always delegates to perform, which switches on the same id. Ids 2 and 8 build new instances with
 * ids 1 and 7 and pass them to the ad helper as callbacks. That links a delete request to the
 * delete step that follows it.
 */
package app.recycle.bin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.album.adapters.RecycleBinAdapter;
import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.binding.CompositeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;
import app.resources.DialogManager;
import app.viewstate.ViewState;

/**
 * A Kotlin zero-argument lambda, so one class can stand in for many callbacks; the shown code
 * creates it with ids 1, 7, 8 and 9.
 */
public final class RecycleBinAction extends Lambda implements Function0 {
    /**
     * Selects the branch in perform; ids other than 0 to 8 all fall to the restore branch.
     */
    public final int actionId;
    public final RecycleActivity activity;

    public RecycleBinAction(RecycleActivity recycleActivity, int i) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.actionId = i;
        this.activity = recycleActivity;
    }

    @Override // Function0
    public final Object invoke() {
        // Every case, default included, calls perform and returns Unit, so the result does not
        // depend on the id.
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            case 6:
                perform();
                return unit;
            case 7:
                perform();
                return unit;
            case 8:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    public final void perform() {
        int size;
        int i = this.actionId;
        // Stays null when the adapter or its selection list is missing; String.valueOf then logs
        // the count as the text "null".
        Integer num = null;
        final RecycleActivity recycleActivity = this.activity;
        switch (i) {
            case 0:
                // Case 0 and case 6 both only clear the activity's busy flag.
                recycleActivity.isBusy = false;
                return;
            case 1:
                // The selection count is read before prepareDelete runs, so the logged count
                // reflects the selection at the moment of the request.
                RecycleBinAdapter recycleBinAdapter = recycleActivity.adapter;
                if (recycleBinAdapter != null) {
                    ArrayList arrayList = recycleBinAdapter.selectedItems;
                    if (arrayList != null) {
                        size = arrayList.size();
                        num = Integer.valueOf(size);
                    }
                }
                recycleActivity.prepareDelete();
                String string = recycleActivity.getResources().getString(R.string.REC_BIN_TOP_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Bundle bundle = new Bundle();
                bundle.putString(recycleActivity.getResources().getString(R.string.COUNT), String.valueOf(num));
                AnalyticsLogger.logEvent(bundle, string);
                // Only this delete path schedules RecycleTask id 0 on the main looper, 3000 ms
                // after the delete is prepared; case 7 logs the same way but posts nothing.
                new Handler(Looper.getMainLooper()).postDelayed(new RecycleTask(recycleActivity, 0), 3000L);
                return;
            case 2:
                String string2 = DialogManager.getString(recycleActivity, R.string.REC_BIN_SCREEN_ACT_EVENT, "getString(...)");
                String string3 = DialogManager.getString(recycleActivity, R.string.enable_perm_delete_interstitial, "getString(...)");
                // The remote-config key is itself read from a string resource, so the flag name is
                // resolved at runtime.
                boolean remoteConfig = RemoteConfigProvider.getRemoteConfig().getBoolean(string3);
                DebugLog.log("getFirebaseConfigBoolean: ", string3, " : ", remoteConfig, "message");
                RecycleBinAdapter recycleBinAdapter2 = recycleActivity.adapter;
                ArrayList arrayList2;
                Collection list;
                boolean z = false;
                // The interstitial is only shown for multi-item deletes with remaining items
                if (remoteConfig && recycleBinAdapter2 != null && (arrayList2 = recycleBinAdapter2.selectedItems) != null && arrayList2.size() > 1) {
                    RecycleBinAdapter recycleBinAdapter3 = recycleActivity.adapter;
                    // z turns true only if the adapter's item list is also non-empty; with the
                    // flag on, 2 of 5 items selected gives true, and 1 selected skips this block.
                    if (recycleBinAdapter3 != null && (list = recycleBinAdapter3.items) != null && !list.isEmpty()) {
                        z = true;
                    }
                    if (z) {
                        AdDisplayHelper.showInterstitialAd2(recycleActivity, string2, null, false, true, new RecycleBinAction(recycleActivity, 1), 92);
                        return;
                    }
                }
                // Reached when the flag is off, fewer than two items are selected, or the item
                // list is empty; it makes the same call with false in the fifth argument.
                AdDisplayHelper.showInterstitialAd2(recycleActivity, string2, null, false, false, new RecycleBinAction(recycleActivity, 1), 92);
                return;
            case 3:
                CompositeBinding activityBinding = recycleActivity.binding;
                Intrinsics.checkNotNull(activityBinding);
                // checkNotNull throws if the activity has no binding yet; the root is reached
                // through the binding's ViewState and cast to RelativeLayout.
                RelativeLayout relativeLayout = (RelativeLayout) ((ViewState) activityBinding.rootLayout).root;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                // 8 is View.GONE, so the layout takes no space.
                relativeLayout.setVisibility(8);
                return;
            case 4:
                CompositeBinding activityBinding2 = recycleActivity.binding;
                Intrinsics.checkNotNull(activityBinding2);
                RelativeLayout relativeLayout2 = (RelativeLayout) ((ViewState) activityBinding2.rootLayout).root;
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "getRoot(...)");
                // 0 is View.VISIBLE, reversing case 3.
                relativeLayout2.setVisibility(0);
                return;
            case 5:
                // If a HomeActivity is already in the task, finishing this screen returns to it;
                // otherwise a new HomeActivity is started and this one is not finished.
                if (GalleryUtils.isHomeActivityInTasks(recycleActivity)) {
                    recycleActivity.finish();
                    return;
                }
                Intent intent = new Intent(recycleActivity, HomeActivity.class);
                recycleActivity.startActivity(intent, null);
                return;
            case 6:
                recycleActivity.isBusy = false;
                return;
            case 7:
                RecycleBinAdapter recycleBinAdapter4 = recycleActivity.adapter;
                if (recycleBinAdapter4 != null) {
                    ArrayList arrayList3 = recycleBinAdapter4.selectedItems;
                    if (arrayList3 != null) {
                        size = arrayList3.size();
                        num = Integer.valueOf(size);
                    }
                }
                recycleActivity.prepareDelete();
                String string4 = recycleActivity.getResources().getString(R.string.REC_BIN_BOTTOM_MENU_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                Bundle bundle2 = new Bundle();
                bundle2.putString(recycleActivity.getResources().getString(R.string.COUNT), String.valueOf(num));
                AnalyticsLogger.logEvent(bundle2, string4);
                return;
            case 8:
                String string5 = DialogManager.getString(recycleActivity, R.string.REC_BIN_SCREEN_ACT_EVENT, "getString(...)");
                String string6 = DialogManager.getString(recycleActivity, R.string.enable_perm_delete_interstitial, "getString(...)");
                boolean remoteConfig2 = RemoteConfigProvider.getRemoteConfig().getBoolean(string6);
                DebugLog.log("getFirebaseConfigBoolean: ", string6, " : ", remoteConfig2, "message");
                RecycleBinAdapter recycleBinAdapter5 = recycleActivity.adapter;
                ArrayList arrayList;
                // Unlike case 2, the fifth argument ignores whether the item list is empty, and
                // the callback is id 7, which prepares the delete without the delayed RecycleTask.
                AdDisplayHelper.showInterstitialAd2(recycleActivity, string5, null, false, (!remoteConfig2 || recycleBinAdapter5 == null || (arrayList = recycleBinAdapter5.selectedItems) == null || arrayList.size() <= 1) ? false : true, new RecycleBinAction(recycleActivity, 7), 92);
                return;
            default:
                // Default branch: reached by id 9 from the restore dialog and by any unmatched id;
                // it logs without a bundle and then restores.
                String string7 = recycleActivity.getResources().getString(R.string.REC_BIN_BOTTOM_MENU_RESTORE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                AnalyticsLogger.logEvent(null, string7);
                recycleActivity.restoreItems();
                return;
        }
    }
}
