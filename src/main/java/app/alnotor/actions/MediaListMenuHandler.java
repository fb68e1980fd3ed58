/*
 * Routes callbacks from the media list screen's adapter, loader, toolbar buttons and dialogs to
 * actions on one AlnoTorListActivity, with one handler instance per callback kind chosen by
 * caseId. invoke casts its argument according to the case: an Integer selection count for 0, the
 * loaded item list for 2, a Boolean for 9, a String for 5, 6 and 11, and a View for the rest,
 * which it passes on to onMenuAction or onAlbumNameEntered. Those two methods switch on the same
 * caseId, so a call made on a handler built for another case runs that case's branch instead.
 * Several actions build further handlers of this class, chaining a menu click to the dialog that
 * collects the follow-up answer: 7 opens a picker answered by 5, 10 opens a confirmation answered
 * by 9, and the default case opens a dialog answered by 11.
 */
package app.alnotor.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.gallery.adapter.GalleryAdapter2;
import ad.display.AdDisplayHelper;
import app.analytics.EventLogger;
import app.viewstate.ViewState;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import app.remoteconfig2.RemoteConfigProvider;
import app.binding.HomeScreenBinding;
import app.dialog.AlbumSelectDialog;
import app.dialog.AppDialog;
import app.dialog.MultiTypeDialog;
import app.dialog.ProgressNotificationDialog;
import app.binding2.EditorToolbarBinding;
import app.gallery.dao.GalleryDao;
import app.prefs2.BooleanPreference;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.selection.SelectionToolbar;
import app.loader.MediaFileUtils;
import app.ui.dispatch.DebugLog;

/**
 * Click and result callbacks of the animated media list screen; caseId selects the action.
 */
public final class MediaListMenuHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction. Each value from 0 to 11 picks one branch in invoke, and values
     * outside that range fall through the default branches to the multi-type dialog.
     */
    public final int caseId;

    /**
     * Screen whose adapter, binding, toolbar and flags every branch reads or changes. The handler
     * keeps this reference for as long as whatever holds the handler keeps it.
     */
    public final AlnoTorListActivity activity;

    /**
     * Passing arity 1 to Lambda matches the single-argument invoke that Function1 requires.
     */
    public MediaListMenuHandler(AlnoTorListActivity alnoTorListActivity, int i) {
        super(1);
        this.caseId = i;
        this.activity = alnoTorListActivity;
    }

    /**
     * Returns Unit in every case. The argument's type depends on caseId, and a caller passing the
     * wrong type fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.caseId;
        AlnoTorListActivity alnoTorListActivity = this.activity;
        switch (i) {
            case 0:
                // Case 0 receives the new number of selected items.
                int intValue = ((Number) obj).intValue();
                // While selectionLocked is set, the count is ignored and no rows are redrawn.
                if (!alnoTorListActivity.selectionLocked) {
                    SelectionToolbar selectionToolbar = alnoTorListActivity.selectionToolbar;
                    if (selectionToolbar != null) {
                        alnoTorListActivity.getResources();
                        selectionToolbar.setSelectedCount(intValue);
                    }
                    GalleryAdapter2 galleryAdapter = alnoTorListActivity.galleryAdapter;
                    if (galleryAdapter != null) {
                        ArrayList arrayList = galleryAdapter.items;
                        // Redraws every row from 0 up to the item count, or none when the adapter
                        // has no list, passing the SELECT_CHANGE integer as payload so the adapter
                        // can refresh selection marks without a full rebind. With 25 items the
                        // range is 0 to 25.
                        galleryAdapter.notifyItemRangeChanged(0, arrayList != null ? arrayList.size() : 0, Integer.valueOf(alnoTorListActivity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                    }
                }
                return unit;
            case 1:
                // Case 1 is the screen's back button.
                onMenuAction((View) obj);
                return unit;
            case 2:
                // Case 2 receives the result of loading the list's media.
                ArrayList arrayList2 = (ArrayList) obj;
                GalleryAdapter2 galleryAdapter2 = alnoTorListActivity.galleryAdapter;
                if (galleryAdapter2 != null) {
                    // A null result becomes an empty list in the adapter.
                    galleryAdapter2.items = arrayList2 == null ? new ArrayList() : arrayList2;
                }
                HomeScreenBinding binding = alnoTorListActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout progressBar = (FrameLayout) binding.frameView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // Loading is finished, so the progress frame is hidden (8 is View.GONE) before the
                // adapter is told its data changed.
                progressBar.setVisibility(8);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = alnoTorListActivity.galleryAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // This check throws NullPointerException when the result is null, so a loader must
                // deliver a list, even an empty one.
                Intrinsics.checkNotNull(arrayList2);
                // Three display states follow: items present, no items while a scan is still
                // running, or no items and no scan.
                if (!arrayList2.isEmpty()) {
                    HomeScreenBinding binding2 = alnoTorListActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat emptyLayout = (LinearLayoutCompat) binding2.actionView;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                    emptyLayout.setVisibility(8);
                    // The scanning layout stays visible while a scan runs, even when items are
                    // already shown.
                    if (!alnoTorListActivity.isScanning()) {
                        HomeScreenBinding binding3 = alnoTorListActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout animatedScanningLayout = (RelativeLayout) binding3.mainGroup;
                        Intrinsics.checkNotNullExpressionValue(animatedScanningLayout, "animatedScanningLayout");
                        animatedScanningLayout.setVisibility(8);
                    }
                    HomeScreenBinding binding4 = alnoTorListActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout rlScannerLottieView = (RelativeLayout) binding4.footerView;
                    Intrinsics.checkNotNullExpressionValue(rlScannerLottieView, "rlScannerLottieView");
                    rlScannerLottieView.setVisibility(8);
                    // With items present, the scanner footer is hidden and its animation stopped
                    // so it does not keep running behind the list.
                    HomeScreenBinding binding5 = alnoTorListActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) binding5.secondaryView).cancelAnimation();
                } else if (alnoTorListActivity.isScanning()) {
                    // Empty list with a scan running: the scanner animation is loaded and played,
                    // and its footer is shown in place of the empty message.
                    HomeScreenBinding binding6 = alnoTorListActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) binding6.secondaryView;
                    GalleryUtils.playLottieAnimation(lottieAnimationView, alnoTorListActivity, "moment_scanner_lottie", true);
                    HomeScreenBinding binding7 = alnoTorListActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) binding7.secondaryView).playAnimation();
                    HomeScreenBinding binding8 = alnoTorListActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout rlScannerLottieView2 = (RelativeLayout) binding8.footerView;
                    Intrinsics.checkNotNullExpressionValue(rlScannerLottieView2, "rlScannerLottieView");
                    rlScannerLottieView2.setVisibility(0);
                    HomeScreenBinding binding9 = alnoTorListActivity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat emptyLayout2 = (LinearLayoutCompat) binding9.actionView;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout2, "emptyLayout");
                    emptyLayout2.setVisibility(8);
                } else {
                    // Empty list and no scan: the empty layout is shown (0 is View.VISIBLE) and
                    // the scanner animation is stopped.
                    HomeScreenBinding binding10 = alnoTorListActivity.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat emptyLayout3 = (LinearLayoutCompat) binding10.actionView;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout3, "emptyLayout");
                    emptyLayout3.setVisibility(0);
                    HomeScreenBinding binding11 = alnoTorListActivity.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout rlScannerLottieView3 = (RelativeLayout) binding11.footerView;
                    Intrinsics.checkNotNullExpressionValue(rlScannerLottieView3, "rlScannerLottieView");
                    rlScannerLottieView3.setVisibility(8);
                    HomeScreenBinding binding12 = alnoTorListActivity.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) binding12.secondaryView).cancelAnimation();
                }
                // The banner is requested once per screen. bannerLoaded is set before the call, so
                // later list deliveries, including reloads after changes, skip it.
                if (!arrayList2.isEmpty()) {
                    if (!alnoTorListActivity.bannerLoaded) {
                        alnoTorListActivity.bannerLoaded = true;
                        // Event name string handed to the ad helper along with the banner request.
                        String appCompatTextView = alnoTorListActivity.getResources().getString(R.string.ANIM_LIST_SCREEN_ACT_EVENT);
                        String appCompatTextView2 = alnoTorListActivity.getResources().getString(R.string.enable_media_list_banner);
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "getString(...)");
                        // Remote config flag that decides whether the banner is actually shown.
                        // The flag is also written to the debug log.
                        boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(appCompatTextView2);
                        DebugLog.buildMessage("getFirebaseConfigBoolean: ", appCompatTextView2, " : ", z, "message");
                        boolean showBanner = false;
                        // showBanner follows the flag alone here, because this branch already
                        // requires a non-empty list.
                        if (z && (!arrayList2.isEmpty())) {
                            showBanner = true;
                        }
                        HomeScreenBinding binding13 = alnoTorListActivity.binding;
                        if (binding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The ad container view sits in the included layout held by
                        // binding13.extraItem.
                        FrameLayout flAppLovin = (FrameLayout) ((ViewState) binding13.extraItem).adContainer;
                        Intrinsics.checkNotNull(appCompatTextView);
                        Intrinsics.checkNotNull(flAppLovin);
                        // AlnoTorListAction handlers 3 and 4 are passed as the helper's two
                        // callbacks. The method returns here, so the empty-list branch below is
                        // never reached on this path.
                        AdDisplayHelper.loadBannerAd(alnoTorListActivity, appCompatTextView, null, false, showBanner, flAppLovin, false, null, false, false, new AlnoTorListAction(alnoTorListActivity, 3), new AlnoTorListAction(alnoTorListActivity, 4), 972);
                        return unit;
                    }
                } else {
                    // An empty result always hands off to the activity, whether or not a scan is
                    // running.
                    alnoTorListActivity.handleEmptyList();
                }
                return unit;
            case 3:
                onMenuAction((View) obj);
                return unit;
            case 4:
                onMenuAction((View) obj);
                return unit;
            case 5:
                // Cases 5, 6 and 11 receive an album name from a dialog.
                onAlbumNameEntered((String) obj);
                return unit;
            case 6:
                onAlbumNameEntered((String) obj);
                return unit;
            case 7:
                onMenuAction((View) obj);
                return unit;
            case 8:
                onMenuAction((View) obj);
                return unit;
            case 9:
                // Case 9 is the answer from the delete dialog built in case 10. After the delete
                // event is logged, its Boolean is forwarded unchanged to deleteSelected.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String isFavorite = alnoTorListActivity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(isFavorite, "getString(...)");
                EventLogger.logEvent(null, isFavorite);
                alnoTorListActivity.deleteSelected(booleanValue);
                return unit;
            case 10:
                onMenuAction((View) obj);
                return unit;
            case 11:
                onAlbumNameEntered((String) obj);
                return unit;
            default:
                onMenuAction((View) obj);
                return unit;
        }
    }

    /**
     * Handles the album name for cases 5, 6 and 11. Any caseId other than 5 or 6 takes the default
     * branch.
     */
    public final void onAlbumNameEntered(String str) {
        int i = this.caseId;
        AlnoTorListActivity alnoTorListActivity = this.activity;
        switch (i) {
            case 5:
                Intrinsics.checkNotNullParameter(str, "it");
                // Case 5 answers the album picker opened by case 7 and adds the selection to the
                // named album directly, with no ad step.
                AlnoTorListActivity.addToAlbum(alnoTorListActivity, str, "", true, false);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(str, "albumName");
                // Case 6 disables the select-all text in the editor toolbar, then shows an
                // interstitial gated by the remote flag.
                HomeScreenBinding binding = alnoTorListActivity.binding;
                if (binding != null) {
                    ((EditorToolbarBinding) binding.includedItem).selectAllText.setEnabled(false);
                    String appCompatTextView = alnoTorListActivity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "getString(...)");
                    String appCompatTextView2 = alnoTorListActivity.getResources().getString(R.string.enable_create_album_interstitial);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "getString(...)");
                    boolean z2 = RemoteConfigProvider.getRemoteConfig().getBoolean(appCompatTextView2);
                    Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + appCompatTextView2 + " : " + z2, "message");
                    // LaunchMediaLambda carries the album name and is handed to the ad helper as
                    // its callback. Variant 0 here and 1 in the default branch is the only
                    // difference between the two branches.
                    AdDisplayHelper.showInterstitialAd2(alnoTorListActivity, appCompatTextView, null, false, z2, new LaunchMediaLambda(str, alnoTorListActivity, 0), 92);
                    return;
                }
                // Reached only when binding was never assigned, which the Kotlin runtime reports
                // as UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Default branch, used by case 11 after the multi-type dialog.
                Intrinsics.checkNotNullParameter(str, "albumName");
                HomeScreenBinding binding2 = alnoTorListActivity.binding;
                if (binding2 != null) {
                    ((EditorToolbarBinding) binding2.includedItem).selectAllText.setEnabled(false);
                    String appCompatTextView3 = alnoTorListActivity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "getString(...)");
                    String appCompatTextView4 = alnoTorListActivity.getResources().getString(R.string.enable_create_album_interstitial);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "getString(...)");
                    boolean z4 = RemoteConfigProvider.getRemoteConfig().getBoolean(appCompatTextView4);
                    Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + appCompatTextView4 + " : " + z4, "message");
                    AdDisplayHelper.showInterstitialAd2(alnoTorListActivity, appCompatTextView3, null, false, z4, new LaunchMediaLambda(str, alnoTorListActivity, 1), 92);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Runs the View-based menu actions. Every branch except back first dismisses the selection
     * toolbar when one exists, then performs its action.
     */
    public final void onMenuAction(View view) {
        int i = this.caseId;
        AlnoTorListActivity alnoTorListActivity = this.activity;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                // Case 1 sends back through the activity's dispatcher rather than finishing, so
                // any registered back handling still applies.
                alnoTorListActivity.getBackDispatcher().dispatchBack();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                SelectionToolbar selectionToolbar2 = alnoTorListActivity.selectionToolbar;
                if (selectionToolbar2 != null) {
                    selectionToolbar2.dismiss();
                }
                // Case 3 shares the selection after logging the share event.
                String appCompatTextView3 = alnoTorListActivity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "getString(...)");
                EventLogger.logEvent(null, appCompatTextView3);
                GalleryAdapter2 galleryAdapter = alnoTorListActivity.galleryAdapter;
                ArrayList arrayList;
                ArrayList arrayList2;
                // Collects the file path of each selected model in selection order. No adapter or
                // no selection yields an empty list, which is still passed to the share call.
                if (galleryAdapter == null || (arrayList2 = galleryAdapter.selectedModels) == null) {
                    arrayList = new ArrayList();
                } else {
                    // collectionSizeOrDefault sizes the new list to the selection, falling back to
                    // 10 only when a size is not known.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        arrayList3.add(((GalleryModel) it.next()).getFilePath());
                    }
                    arrayList = arrayList3;
                }
                // A new ArrayList copy of the paths is handed to the share helper.
                MediaFileUtils.shareMultipleMedia(alnoTorListActivity, new ArrayList(arrayList));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "it");
                SelectionToolbar selectionToolbar3 = alnoTorListActivity.selectionToolbar;
                if (selectionToolbar3 != null) {
                    selectionToolbar3.dismiss();
                }
                // Case 4 toggles favorites for the selection. The BooleanRef starts false and is
                // shared by the progress dialog's FlagSetLambda and the background coroutine, so
                // both see the same flag.
                BooleanRef scanState = new BooleanRef();
                // favoriteChanged records that favorites were touched on this screen.
                alnoTorListActivity.favoriteChanged = true;
                GalleryDao galleryDao = alnoTorListActivity.galleryDao;
                AppCompatTextView appCompatTextView4;
                // The direction comes from the label currently on the favorite view. The text is
                // null when the DAO or that view is missing.
                CharSequence textView = (galleryDao == null || (appCompatTextView4 = (AppCompatTextView) galleryDao.favoriteStatement) == null) ? null : appCompatTextView4.getText();
                GalleryAdapter2 galleryAdapter2 = alnoTorListActivity.galleryAdapter;
                // If the label equals the favorite string, items are marked favorite and the
                // dialog is titled with favorites. Any other label, or none, means unfavorite.
                boolean markFavorite = Intrinsics.areEqual(textView, alnoTorListActivity.getResources().getString(R.string.favorite));
                String appCompatTextView5 = alnoTorListActivity.getResources().getString(markFavorite ? R.string.favorites : R.string.unfavorite);
                Intrinsics.checkNotNull(appCompatTextView5);
                ArrayList arrayList4;
                // The item count for the progress dialog is 0 when there is no adapter or no
                // selection.
                int size = (galleryAdapter2 == null || (arrayList4 = galleryAdapter2.selectedModels) == null) ? 0 : arrayList4.size();
                FlagSetLambda flagSetLambda = new FlagSetLambda(scanState, 8);
                ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(alnoTorListActivity, appCompatTextView5, flagSetLambda, size);
                // Showing a dialog on a finishing or destroyed activity fails with a bad window
                // token, so the dialog is skipped then while the update still runs.
                if (!alnoTorListActivity.isFinishing() && !alnoTorListActivity.isDestroyed()) {
                    progressNotificationDialog.show();
                }
                // The favorite update runs on the IO scope and receives the direction, the shared
                // flag and the progress dialog.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavoriteSyncCoroutine2(alnoTorListActivity, markFavorite, scanState, progressNotificationDialog).run((kotlin.coroutines.Continuation) continuation));
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "it");
                SelectionToolbar selectionToolbar4 = alnoTorListActivity.selectionToolbar;
                if (selectionToolbar4 != null) {
                    selectionToolbar4.dismiss();
                }
                // Case 7 starts loading the create-album interstitial, gated by the same remote
                // flag used when an album is created, before opening the album picker.
                String appCompatTextView6 = alnoTorListActivity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "getString(...)");
                String appCompatTextView7 = alnoTorListActivity.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "getString(...)");
                boolean z2 = RemoteConfigProvider.getRemoteConfig().getBoolean(appCompatTextView7);
                DebugLog.buildMessage("getFirebaseConfigBoolean: ", appCompatTextView7, " : ", z2, "message");
                AdDisplayHelper.loadInterstitialAd2(alnoTorListActivity, appCompatTextView6, null, z2, false, null, 116);
                String appCompatTextView8 = alnoTorListActivity.getResources().getString(R.string.add_to_title);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "getString(...)");
                GalleryAdapter2 galleryAdapter3 = alnoTorListActivity.galleryAdapter;
                ArrayList arrayList5;
                GalleryModel galleryModel;
                String filePath;
                // The path of the first selected item, or an empty string when there is none, is
                // passed to the picker together with the selection count.
                if (galleryAdapter3 == null || (arrayList5 = galleryAdapter3.selectedModels) == null || (galleryModel = (GalleryModel) CollectionsKt.firstOrNull(arrayList5)) == null || (filePath = galleryModel.getFilePath()) == null) {
                    filePath = "";
                }
                GalleryAdapter2 galleryAdapter4 = alnoTorListActivity.galleryAdapter;
                ArrayList arrayList6;
                int size2 = (galleryAdapter4 == null || (arrayList6 = galleryAdapter4.selectedModels) == null) ? 0 : arrayList6.size();
                AlnoTorListAction clickHandler = new AlnoTorListAction(alnoTorListActivity, 10);
                // Choosing an album calls back into case 5, while AlnoTorListAction 10 is the
                // dialog's other click handler.
                AlbumSelectDialog albumSelectDialog = new AlbumSelectDialog(alnoTorListActivity, appCompatTextView8, filePath, size2, true, new MediaListMenuHandler(alnoTorListActivity, 5), clickHandler);
                // Shown as a fragment through the activity's fragment manager, under the dialog's
                // own tag.
                albumSelectDialog.show(alnoTorListActivity.fragmentHost.getManager(), albumSelectDialog.getTag());
                return;
            case 8:
                Intrinsics.checkNotNullParameter(view, "it");
                SelectionToolbar selectionToolbar5 = alnoTorListActivity.selectionToolbar;
                if (selectionToolbar5 != null) {
                    selectionToolbar5.dismiss();
                }
                // Case 8 hides the selection after logging the hide event.
                String hideEvent = alnoTorListActivity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_HIDE_EVENT);
                Intrinsics.checkNotNullExpressionValue(hideEvent, "getString(...)");
                EventLogger.logEvent(null, hideEvent);
                // With the password preference set to true, items are hidden at once. A missing
                // preference or false opens the vault lock screen first.
                BooleanPreference isPassword2 = alnoTorListActivity.getPreferences().isPassword();
                if (isPassword2 != null && isPassword2.getBoolean(false)) {
                    alnoTorListActivity.hideSelectedMedia();
                    return;
                } else {
                    // The lock screen is started for a result with TYPE 0 and IS_OPEN_VAULT false,
                    // under extra keys read from string resources. What happens on return is
                    // decided by vaultLockLauncher's callback.
                    alnoTorListActivity.vaultLockLauncher.launch(new Intent(alnoTorListActivity, VaultLockActivity.class).putExtra(alnoTorListActivity.getResources().getString(R.string.TYPE), 0).putExtra(alnoTorListActivity.getResources().getString(R.string.IS_OPEN_VAULT), false), null);
                    return;
                }
            case 10:
                Intrinsics.checkNotNullParameter(view, "it");
                SelectionToolbar selectionToolbar8 = alnoTorListActivity.selectionToolbar;
                if (selectionToolbar8 != null) {
                    selectionToolbar8.dismiss();
                }
                // Case 10 builds the confirmation text from the title, the selected count and a
                // label. Exactly one item uses the singular item string; any other count,
                // including 0, uses the plural. With 3 selected the text is the title, a space, 3,
                // a space and the deleted items string.
                String deletedTitle = alnoTorListActivity.getResources().getString(R.string.deleted_title);
                GalleryAdapter2 galleryAdapter7 = alnoTorListActivity.galleryAdapter;
                ArrayList arrayList10;
                int size4 = (galleryAdapter7 == null || (arrayList10 = galleryAdapter7.selectedModels) == null) ? 0 : arrayList10.size();
                GalleryAdapter2 galleryAdapter8 = alnoTorListActivity.galleryAdapter;
                ArrayList arrayList9;
                String itemsLabel;
                if (galleryAdapter8 == null || (arrayList9 = galleryAdapter8.selectedModels) == null || arrayList9.size() != 1) {
                    itemsLabel = alnoTorListActivity.getResources().getString(R.string.deleted_items);
                } else {
                    itemsLabel = alnoTorListActivity.getResources().getString(R.string.item);
                }
                // Confirming answers through case 9 with a Boolean.
                // DialogActionLambda.THREE_INSTANCE is the dialog's other action.
                new AppDialog(alnoTorListActivity, deletedTitle + ' ' + size4 + ' ' + itemsLabel, new MediaListMenuHandler(alnoTorListActivity, 9), DialogActionLambda.THREE_INSTANCE).show();
                return;
            default:
                // Default branch, reached from invoke for any caseId outside 0 to 11. It preloads
                // the create-album interstitial and opens the multi-type dialog.
                Intrinsics.checkNotNullParameter(view, "it");
                SelectionToolbar selectionToolbar9 = alnoTorListActivity.selectionToolbar;
                if (selectionToolbar9 != null) {
                    selectionToolbar9.dismiss();
                }
                String appCompatTextView11 = alnoTorListActivity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView11, "getString(...)");
                String appCompatTextView12 = alnoTorListActivity.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView12, "getString(...)");
                boolean z5 = RemoteConfigProvider.getRemoteConfig().getBoolean(appCompatTextView12);
                DebugLog.buildMessage("getFirebaseConfigBoolean: ", appCompatTextView12, " : ", z5, "message");
                AdDisplayHelper.loadInterstitialAd2(alnoTorListActivity, appCompatTextView11, null, z5, false, null, 116);
                // The dialog's String answer comes back to case 11, which creates the album
                // through the interstitial step.
                Dialog dialog = new MultiTypeDialog(alnoTorListActivity, new MediaListMenuHandler(alnoTorListActivity, 11), DialogActionLambda.FOUR_INSTANCE, 2);
                // The same lifecycle guard as the favorite dialog prevents showing a dialog on a
                // closing activity.
                if (!alnoTorListActivity.isFinishing() && !alnoTorListActivity.isDestroyed()) {
                    dialog.show();
                }
                return;
        }
    }
}
