/*
 * Sets up recurring gallery notifications when the home screen opens. The flow only runs with
 * storage access on the first or second pager page. It first launches PrivateLockRestore on the IO
 * scope. On devices that pass the memory and version checks, it then builds a
 * NotificationDataModel from two remote-config values: a JSON list of notification keys and a
 * timer. The model is saved as JSON in shared preferences and a WorkManager job for
 * NotificationWorker is queued. The very first run gets a one-time request and later runs get
 * periodic work, told apart by the "first_time_only" preference flag.
 */
package app.home;

import android.content.SharedPreferences;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.NotificationSwappableListToken;
import com.selvevo.model.NotificationDataModel;
import com.selvevo.work.NotificationWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.gallery.result.ContextValueProvider;
import app.gallery.task.SdCardUtils;
import app.gallery.task.GalleryUtils;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import app.loader.MediaFileUtils;
import androidx.work.WorkManager;
import app.ads.launch.DeviceMemoryChecks;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class HomeNotificationScheduler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeNotificationScheduler(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeNotificationScheduler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeNotificationScheduler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object newArrayList;
        long m;
        String m2;
        ResultKt.throwOnFailure(obj);
        HomeActivity activity = this.activity;
        // Both pager checks read the same binding, so any page index other than 0 or 1 skips every
        // step below.
        if (SdCardUtils.hasStorageAccess(activity) && (((ViewPager2) activity.getBinding().viewPager).getCurrentItem() == 0 || ((ViewPager2) activity.getBinding().viewPager).getCurrentItem() == 1)) {
            try {
                // Only an exception thrown while starting the coroutine is caught here; a failure
                // inside PrivateLockRestore happens later on the IO scope and does not reach this
                // catch.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivateLockRestore(activity, null));
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println(message);
            }
            // When either device check fails, nothing is saved or scheduled and the method just
            // returns Unit.
            if (DeviceMemoryChecks.hasRamForScopedStorage(activity, 5) && DeviceMemoryChecks.isQPlus) {
                String string = activity.getString(R.string.selvevo_options);
                // The remote-config key is itself a string resource, so the lookup and its
                // fallback below use the same key.
                String string2 = RemoteConfigProvider.getRemoteConfig().getString(string);
                // An empty remote value falls back to the bundled defaults map for that key, and
                // to an empty string if the map or the entry is missing.
                if ((((CharSequence) string2).length() == 0 ? 1 : 0) != 0) {
                    Map hashMap = MediaFileUtils.remoteConfigDefaults;
                    string2 = hashMap != null ? (String) hashMap.get(string) : null;
                    string2 = string2 instanceof String ? string2 : "";
                }
                // Gson returns null for empty input, so an empty config value ends the method at
                // the null check below.
                List list = (List) new Gson().fromJson(string2, new NotificationSwappableListToken().getType());
                if (list == null) {
                    return Unit.INSTANCE;
                }
                // The titles and icons below share the same six keys, so each notification key
                // resolves to one text and one drawable.
                Pair[] pairArr = new Pair[6];
                pairArr[0] = new Pair("camera", activity.getString(R.string.str_notification_camera));
                pairArr[1] = new Pair("favorite", activity.getString(R.string.str_notification_favorite));
                pairArr[2] = new Pair("cleaner", activity.getString(R.string.str_notification_cleaner));
                pairArr[3] = new Pair("moments", activity.getString(R.string.str_notification_moment));
                pairArr[4] = new Pair("duplicate", activity.getString(R.string.str_notification_duplicate));
                pairArr[5] = new Pair("recycle", activity.getString(R.string.str_notification_recycle));
                HashMap mapOf = MapsKt.hashMapOf(pairArr);
                Pair[] pairArr2 = new Pair[6];
                pairArr2[0] = new Pair("camera", Integer.valueOf(R.drawable.ic_camera_notification));
                pairArr2[1] = new Pair("favorite", Integer.valueOf(R.drawable.ic_fav_notification));
                pairArr2[2] = new Pair("cleaner", Integer.valueOf(R.drawable.ic_cleaner_notification));
                pairArr2[3] = new Pair("moments", Integer.valueOf(R.drawable.ic_moment_noti));
                pairArr2[4] = new Pair("duplicate", Integer.valueOf(R.drawable.ic_duplicate_noti));
                pairArr2[5] = new Pair("recycle", Integer.valueOf(R.drawable.ic_recycle_noti));
                HashMap mapOf2 = MapsKt.hashMapOf(pairArr2);
                ArrayList newArrayList2 = new ArrayList();
                ArrayList newArrayList3 = new ArrayList();
                Iterator it = list.iterator();
                // Titles and icons are added together in list order, which keeps the two lists
                // index-aligned. For example, ["camera","recycle"] gives the camera and recycle
                // titles plus ic_camera_notification and ic_recycle_noti. A key outside the six
                // makes checkNotNull throw NullPointerException, which ends the coroutine before
                // anything is saved.
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object obj2 = mapOf.get(key);
                    Intrinsics.checkNotNull(obj2);
                    newArrayList2.add(obj2);
                    Object obj3 = mapOf2.get(key);
                    Intrinsics.checkNotNull(obj3);
                    newArrayList3.add(obj3);
                }
                String string3 = activity.getString(R.string.app_name_launcher);
                // The timer is read with the same remote-then-defaults fallback. Any parse failure
                // sets it to 0, so "" or "abc" both give 0, while "60" gives 60.
                try {
                    String string4 = activity.getString(R.string.selvevo_timer);
                    String str = string4;
                    String string5 = RemoteConfigProvider.getRemoteConfig().getString(str);
                    if ((((CharSequence) string5).length() == 0 ? 1 : 0) != 0) {
                        Map hashMap2 = MediaFileUtils.remoteConfigDefaults;
                        string5 = hashMap2 != null ? (String) hashMap2.get(str) : null;
                        if (!(string5 instanceof String)) {
                            string5 = "";
                        }
                    }
                    m = Long.parseLong(string5);
                } catch (Exception unused) {
                    m = 0;
                }
                long j = m;
                m2 = activity.getPackageName();
                // The model carries HomeActivity's class name, together with the package name
                // fetched just above.
                newArrayList = CollectionsKt.arrayListOf(new String[]{HomeActivity.class.getName()});
                Intrinsics.checkNotNull(string3);
                Intrinsics.checkNotNull(m2);
                NotificationDataModel notificationDataModel = new NotificationDataModel(string3, j, m2, newArrayList2, newArrayList3, (ArrayList) newArrayList, R.drawable.ic_selvevo, 988, "#Gallery notification", "#Gallery notification");
                // The lazy wrapper creates the preferences object once, and every read and write
                // below reuses it.
                Lazy createLazy = LazyKt.lazy(new ContextValueProvider(activity, 7));
                String json = new Gson().toJson(notificationDataModel);
                ((SharedPreferences) createLazy.getValue()).edit().putString("notification_work_data", json).apply();
                // When the interval is 0, for example after a timer that failed to parse, no
                // existing work is cancelled and nothing new is queued.
                if (notificationDataModel.getIntervalMinutesTime() != 0) {
                    WorkManager workManagerHolder = WorkManager.getInstance(activity);
                    // Both the periodic and the one-time requests carry this tag, so this one call
                    // clears whatever an earlier run queued before a new request is added.
                    workManagerHolder.cancelAllWorkByTag("notification_work_every_tag");
                    // A failed read of the flag counts as the first run
                    boolean firstTimeDone = false;
                    try {
                        firstTimeDone = ((SharedPreferences) createLazy.getValue()).getBoolean("first_time_only", false);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (firstTimeDone) {
                        // WorkManager raises periodic intervals below its 15-minute minimum up to
                        // that minimum, so small timer values do not make the work run more often.
                        PeriodicWorkRequest.Builder workRequestBase = new PeriodicWorkRequest.Builder(NotificationWorker.class, notificationDataModel.getIntervalMinutesTime(), TimeUnit.MINUTES);
                        workRequestBase.addTag("notification_work_every_tag");
                        workManagerHolder.enqueueUniquePeriodicWork("notification_work_every_tag", ExistingPeriodicWorkPolicy.KEEP, workRequestBase.build());
                        return Unit.INSTANCE;
                    }
                    // The one-time request uses a different unique name but the shared tag, which
                    // lets the cancel on the next run reach it.
                    OneTimeWorkRequest.Builder workRequestBase2 = new OneTimeWorkRequest.Builder(NotificationWorker.class);
                    workRequestBase2.addTag("notification_work_every_tag");
                    workManagerHolder.enqueueUniqueWork("notification_work_tag", ExistingWorkPolicy.KEEP, workRequestBase2.build());
                    SharedPreferences sharedPreferences = (SharedPreferences) createLazy.getValue();
                    // Setting the flag after queuing makes every later run take the periodic
                    // branch above.
                    sharedPreferences.edit().putBoolean("first_time_only", true).apply();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
