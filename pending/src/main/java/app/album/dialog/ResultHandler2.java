package app.album.dialog;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.animation.ViewState;
import app.appset.AppSetIdHandler;
import app.concurrent.EventBus;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.event.DetachEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.prefs2.StringPref;
import app.binding.CompositeBinding;
import app.analytics.AnalyticsLogger;
import app.color.ResultCallback;
import androidx.core.content.ContextCompat;
import app.result.ActivityResultCallback;

/**
 * Shared callback used by several screens; {@link #callbackId} selects which kind of
 * target is handled when an activity result arrives.
 */
public final class ResultHandler2 implements ActivityResultCallback, OnSuccessListener {
    /**
     * Selects the branch of onActivityResult and fixes the runtime type of target; a mismatched
     * pair fails with a ClassCastException when the callback fires.
     */
    public final int callbackId;
    public final Object target;

    /**
     * The constructor checks nothing; target must be of the type the chosen callbackId or callback
     * method casts it to.
     */
    public ResultHandler2(Object obj, int i) {
        this.callbackId = i;
        this.target = obj;
    }

    /**
     * Used only when target is an AppSetIdHandler; obj must be an AppSetIdInfo.
     */
    @Override
    public final void onSuccess(Object obj) {
        AppSetIdHandler.onAppSetIdInfo((AppSetIdHandler) this.target, (AppSetIdInfo) obj);
    }

    /**
     * Shared locals: z starts true, meaning "reject the picked folder", for cases 6 and 7. The
     * permission (2) and device-admin (4) results are ResultHandler.
     */
    @Override
    public final void onActivityResult(Object obj) {
        boolean equalsNullSafe;
        Boolean bool = null;
        boolean z = true;
        switch (this.callbackId) {
            case 0:
                DrawerBottomSheet drawerBottomSheet = (DrawerBottomSheet) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = DrawerBottomSheet.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(drawerBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. Any other result returns without dismissing, so the
                // sheet stays open after a cancel.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    String stringExtra = intent != null ? intent.getStringExtra(drawerBottomSheet.getResources().getString(R.string.TITLE)) : null;
                    String stringExtra2 = intent != null ? intent.getStringExtra(drawerBottomSheet.getResources().getString(R.string.PATH)) : null;
                    // The fragment must still be attached, because requireActivity and
                    // getResources below would throw on a detached fragment.
                    if (drawerBottomSheet.getContext() != null && drawerBottomSheet.getActivity() != null && GalleryUtils.isFragmentAlive(drawerBottomSheet)) {
                        // A title without "." opens the media list, even when the title is null. A
                        // title with "." needs a non-empty path and imports it on the IO scope
                        // instead.
                        if (stringExtra == null || !StringsKt.contains(stringExtra, ".", false)) {
                            Intent putExtra = new Intent(drawerBottomSheet.requireActivity(), MediaListActivity.class).putExtra(drawerBottomSheet.getResources().getString(R.string.TITLE), stringExtra);
                            drawerBottomSheet.startActivity(putExtra.putExtra(drawerBottomSheet.getResources().getString(R.string.ISFROM), drawerBottomSheet.getResources().getInteger(R.integer.DEFAULT)).putExtra(drawerBottomSheet.getResources().getString(R.string.DATAFROM), stringExtra2));
                        } else if (StringsKt.contains(stringExtra, ".", false) && stringExtra2 != null && stringExtra2.length() > 0) {
                            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportTask(drawerBottomSheet, stringExtra2, null));
                        }
                    }
                    // The sheet dismisses on any OK result, including when the fragment check
                    // failed or the path was empty.
                    drawerBottomSheet.dismiss();
                    return;
                }
                return;
            case 1:
                MapActivity mapActivity = (MapActivity) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = MapActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                // The result itself is ignored. The location permissions are read again, because
                // the user may have changed them in the opened screen.
                Intrinsics.checkNotNullParameter(activityResult2, "<anonymous parameter 0>");
                Pattern pattern = SdCardUtils.PATH_PATTERN;
                int checkSelfPermission = ContextCompat.checkSelfPermission(mapActivity, "android.permission.ACCESS_FINE_LOCATION");
                int checkSelfPermission2 = ContextCompat.checkSelfPermission(mapActivity, "android.permission.ACCESS_COARSE_LOCATION");
                // 0 is PERMISSION_GRANTED, so either fine or coarse location is enough.
                if (checkSelfPermission == 0 || checkSelfPermission2 == 0) {
                    CompositeBinding layoutBinding = mapActivity.binding;
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ((ViewState) layoutBinding.bottomLeftRadius).tertiary;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "explorePermission");
                    // 8 is View.GONE; the prompt is removed from the layout.
                    linearLayoutCompat.setVisibility(8);
                    EventBus.getInstance().post(new DetachEvent());
                    mapActivity.refreshContent();
                    return;
                }
                String string = mapActivity.getResources().getString(R.string.home_permission_location);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(mapActivity, string);
                return;
            case 3:
                RecycleActivity recycleActivity = (RecycleActivity) this.target;
                ActivityResult activityResult4 = (ActivityResult) obj;
                int i5 = RecycleActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(recycleActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult4, "result");
                // Only an OK result with data is handled; anything else is ignored.
                if (activityResult4.getResultCode() == -1) {
                    Intent intent2 = activityResult4.getData();
                    if (intent2 != null) {
                        // The picked URI must equal the tree URI stored under treeUriKey. On a
                        // mismatch a toast is shown and nothing is persisted.
                        if (!Intrinsics.areEqual(String.valueOf(intent2.getData()), SdCardUtils.getTreeUri(recycleActivity, recycleActivity.treeUriKey).toString())) {
                            String string5 = recycleActivity.getString(R.string.wrong_root_selected);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            GalleryUtils.showToast(recycleActivity, string5);
                            return;
                        }
                        // The permission is persisted before the JSON list is updated, so a
                        // failure in the list update still leaves the grant in place.
                        SdCardUtils.persistTreeUri(recycleActivity, intent2);
                        try {
                            Gson gson = new Gson();
                            StringPref sdTreeUriList = recycleActivity.getPreferenceStore().getSdTreeUriList();
                            String value = sdTreeUriList != null ? sdTreeUriList.getValue() : null;
                            if (value == null) {
                                value = "";
                            }
                            // A missing list parses to null and becomes an empty array. Malformed
                            // JSON throws and is caught below, so the list is left unchanged.
                            String[] strArr = (String[]) gson.fromJson(value, String[].class);
                            if (strArr == null) {
                                strArr = new String[0];
                            }
                            ArrayList arrayList = new ArrayList();
                            CollectionsKt.addAll(arrayList, strArr);
                            // The URI is appended without a duplicate check, so picking the same
                            // folder again stores it twice.
                            arrayList.add(String.valueOf(intent2.getData()));
                            String json = gson.toJson(arrayList);
                            StringPref sdTreeUriList2 = recycleActivity.getPreferenceStore().getSdTreeUriList();
                            if (sdTreeUriList2 != null) {
                                sdTreeUriList2.setValue(json);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The pending action runs after the folder grant. An option that is
                        // neither delete nor restore does nothing.
                        if (recycleActivity.option == recycleActivity.getResources().getInteger(R.integer.OPTION_DELETE)) {
                            recycleActivity.deleteSelected();
                            return;
                        } else if (recycleActivity.option == recycleActivity.getResources().getInteger(R.integer.OPTION_RESTORE)) {
                            recycleActivity.restoreSelected();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 5:
                SplashActivity splashActivity = (SplashActivity) this.target;
                ActivityResult activityResult6 = (ActivityResult) obj;
                int i7 = SplashActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Any result code continues navigation, so a cancel does not block the splash
                // flow.
                Intrinsics.checkNotNullParameter(activityResult6, "<anonymous parameter 0>");
                splashActivity.navigateAfterNotificationCheck();
                return;
            case 6:
                LargeVideoActivity largeVideoActivity = (LargeVideoActivity) this.target;
                ActivityResult activityResult7 = (ActivityResult) obj;
                int i8 = LargeVideoActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(largeVideoActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult7, "result");
                if (activityResult7.getResultCode() == -1) {
                    Intent intent3 = activityResult7.getData();
                    if (intent3 != null) {
                        // The folder is accepted only when it is an SD card document URI and
                        // matches the expected tree. Otherwise z stays true and the wrong-root
                        // toast is shown.
                        if (SdCardUtils.isSdCardDocumentUri(intent3.getData()) && SdCardUtils.isTreeUriMatching(largeVideoActivity, intent3)) {
                            z = false;
                        }
                        if (!z) {
                            SdCardUtils.persistTreeUri(largeVideoActivity, intent3);
                            largeVideoActivity.refreshContent();
                            return;
                        }
                        String string6 = largeVideoActivity.getString(R.string.wrong_root_selected);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        GalleryUtils.showToast(largeVideoActivity, string6);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ScreenShortActivity screenShortActivity = (ScreenShortActivity) this.target;
                ActivityResult activityResult8 = (ActivityResult) obj;
                int i9 = ScreenShortActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(screenShortActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult8, "result");
                if (activityResult8.getResultCode() == -1) {
                    Intent intent4 = activityResult8.getData();
                    if (intent4 != null) {
                        // Same acceptance rule as case 6.
                        if (SdCardUtils.isSdCardDocumentUri(intent4.getData()) && SdCardUtils.isTreeUriMatching(screenShortActivity, intent4)) {
                            z = false;
                        }
                        if (!z) {
                            SdCardUtils.persistTreeUri(screenShortActivity, intent4);
                            screenShortActivity.refreshContent();
                            return;
                        }
                        String string7 = screenShortActivity.getString(R.string.wrong_root_selected);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        GalleryUtils.showToast(screenShortActivity, string7);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
