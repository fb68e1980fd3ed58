/*
 * Runs the drawer menu action picked by the actionId given at construction, when a row of the
 * owning DrawerBottomSheet is clicked. invoke is the Function1 entry that
 * GalleryUtils.setOnClickAction receives; it gets the clicked View and always forwards it to
 * onMenuItemClick. Each branch first confirms the owner still has a context (most also check its
 * activity and isFragmentAlive) before reading resources. It then logs an analytics event and
 * opens a paywall, dialog or activity. Every branch except the album-creation one dismisses the
 * sheet once its action has started.
 */
package app.album.dialog;

import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ui.dispatch.DebugLog;
import app.dialog.MultiTypeDialog;
import app.gallery.task.GalleryUtils;
import app.analytics.AnalyticsLogger;
import ad.display.AdDisplayHelper;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.result.ResultKt;
import app.dialog.CreateAlbumDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerClickListener extends Lambda implements Function1 {
    /**
     * Chooses the branch in onMenuItemClick. Any value other than 0 to 3 takes the default
     * feedback branch.
     */
    public final int actionId;

    /**
     * The sheet whose context, activity and resources every branch reads and which most branches
     * dismiss.
     */
    public final DrawerBottomSheet owner;

    public DrawerClickListener(DrawerBottomSheet drawerBottomSheet, int i) {
        super(1);
        this.actionId = i;
        this.owner = drawerBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every case does the same thing. The argument is cast to View, so a non-View argument
        // throws ClassCastException, and Unit is returned to satisfy the Function1 contract.
        switch (actionId) {
            case 0:
                this.onMenuItemClick((View) obj);
                return unit;
            case 1:
                this.onMenuItemClick((View) obj);
                return unit;
            case 2:
                this.onMenuItemClick((View) obj);
                return unit;
            case 3:
                this.onMenuItemClick((View) obj);
                return unit;
            default:
                this.onMenuItemClick((View) obj);
                return unit;
        }
    }

    public final void onMenuItemClick(View view) {
        switch (actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                if (this.owner.getContext() != null && this.owner.getActivity() != null && GalleryUtils.isFragmentAlive(this.owner)) {
                    FragmentActivity activity = this.owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // Ad-free users get nothing from this branch: no event is logged, no paywall
                    // opens and the sheet stays open.
                    if (!GalleryUtils.isAdFree2(activity)) {
                        String string = this.owner.getResources().getString(R.string.HOME_MENU_REMOVE_ADS_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AnalyticsLogger.logEvent(null, string);
                        FragmentActivity activity2 = this.owner.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                        String string2 = this.owner.getResources().getString(R.string.HOME_SCREEN_DRAWER_GO_PAYWALL_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // The paywall is opened on the host activity with the drawer paywall event
                        // string. The sheet is dismissed only after that call returns.
                        ResultKt.showPaywall(activity2, string2, 0, null, false, null, false, null, null, false, false, null, null, 4062);
                        this.owner.dismiss();
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                // A click that arrives once the sheet has lost its context is ignored, since
                // getResources would throw then.
                if (this.owner.getContext() == null) {
                    return;
                }
                // Logged before the attachment check, so this event is recorded whenever the sheet
                // still has a context, even when nothing else happens.
                String string3 = this.owner.getResources().getString(R.string.HOME_MENU_CREATE_ALBUMS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                // Attachment is re-checked here because the event above was logged with only a
                // context check.
                if (this.owner.isAdded() && this.owner.getContext() != null && this.owner.getActivity() != null) {
                    FragmentActivity activity3 = this.owner.getActivity();
                    if (activity3 != null) {
                        String string4 = activity3.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = activity3.getResources().getString(R.string.enable_create_album_interstitial);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        // The remote-config boolean stored under the
                        // enable_create_album_interstitial key is written to the debug log. It is
                        // then passed to loadInterstitialAd2 together with the
                        // CREATE_ALBUM_AD_EVENT string.
                        boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string5);
                        DebugLog.logConfig("getFirebaseConfigBoolean: ", string5, " : ", z, "message");
                        AdDisplayHelper.loadInterstitialAd2(activity3, string4, null, z, false, null, 116);
                        // The dialog is built with an ActionHandler bound to the activity and this
                        // sheet, plus DrawerMenuAction.SHEET, whose invoke does nothing.
                        Dialog multiTypeDialog = new CreateAlbumDialog(activity3, new ActionHandler(0, activity3, this.owner), DrawerMenuAction.SHEET, 2);
                        Activity activity4 = this.owner.getActivity();
                        Boolean destroyed = null;
                        Boolean valueOf = activity4 != null ? Boolean.valueOf(activity4.isFinishing()) : null;
                        // checkNotNull throws NullPointerException if the activity has gone since
                        // the guard above. The dialog is shown only when the activity is neither
                        // finishing nor destroyed, because showing a window for such an activity
                        // can throw.
                        Intrinsics.checkNotNull(valueOf);
                        if (!valueOf.booleanValue()) {
                            Activity activity5 = this.owner.getActivity();
                            if (activity5 != null) {
                                destroyed = Boolean.valueOf(activity5.isDestroyed());
                            }
                            Intrinsics.checkNotNull(destroyed);
                            if (!destroyed.booleanValue()) {
                                multiTypeDialog.show();
                            }
                        }
                    }
                }
                // Unlike every other branch, this one leaves the sheet open; the album dialog
                // appears on top of it.
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                if (this.owner.getContext() != null && this.owner.getActivity() != null && GalleryUtils.isFragmentAlive(this.owner)) {
                    String string6 = this.owner.getResources().getString(R.string.PHOTO_MENU_SHORT_BY_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    AnalyticsLogger.logEvent(null, string6);
                    FragmentActivity activity6 = this.owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity6, "requireActivity(...)");
                    // MultiTypeDialog receives DrawerMenuAction.ACTION, whose invoke launches a
                    // coroutine that posts a GalleryOwnerEvent. The sheet is dismissed right after
                    // the dialog is shown.
                    new MultiTypeDialog(activity6, DrawerMenuAction.ACTION, 3).show();
                    this.owner.dismiss();
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                if (this.owner.getContext() != null && this.owner.getActivity() != null && GalleryUtils.isFragmentAlive(this.owner)) {
                    String string7 = this.owner.getResources().getString(R.string.HOME_MENU_REC_BIN_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    AnalyticsLogger.logEvent(null, string7);
                    Context requireContext = this.owner.requireContext();
                    // The Intent is built from requireContext, which the guard above keeps from
                    // throwing. dismiss runs only after startActivity has been called.
                    this.owner.startActivity(new Intent(requireContext, RecycleActivity.class));
                    this.owner.dismiss();
                }
                return;
            // Handles id 4 and any other id not matched by the cases above.
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                if (this.owner.getContext() != null && this.owner.getActivity() != null && GalleryUtils.isFragmentAlive(this.owner)) {
                    String string8 = this.owner.getResources().getString(R.string.HOME_MENU_HELP_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    AnalyticsLogger.logEvent(null, string8);
                    FragmentActivity activity7 = this.owner.requireActivity();
                    Intent intent = new Intent(activity7, FeedBackActivity.class);
                    this.owner.startActivity(intent);
                    this.owner.dismiss();
                }
                return;
        }
    }
}
