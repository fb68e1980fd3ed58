/*
 * Coroutine body run once per splash launch that records launch analytics and keeps usage counters
 * in the preference store. It logs the app-open event with the device ID, tags Crashlytics with
 * that ID, advances the day counter when the calendar date changes, bumps the session counter,
 * then logs both counts plus RAM and storage figures. Finally it compares the stored version name
 * with the hard-coded current one to record and report an update. Every preference getter may
 * return null, so each read and write is guarded and falls back to a default or the text null.
 */
package app.splash;

import android.os.Bundle;

import com.selvenor.utility.PreferenceStore;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.device.DeviceInfo;
import app.analytics.AnalyticsLogger;
import app.memory.ViewFinder;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.prefs2.LongPreference;
import app.prefs2.StringPref;
import app.ads.launch.ActivityProvider;

public final class SplashSessionTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity that supplies resources, the device ID and the preference store; create copies it
     * into each new instance.
     */
    public final SplashActivity activity;

    public SplashSessionTracker(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashSessionTracker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashSessionTracker(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; the body has no suspension points, so all the work below
        // runs in one pass.
        ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        String appOpenEvent = splashActivity.getResources().getString(R.string.APP_OPEN_EVENT);
        Bundle bundle = new Bundle();
        bundle.putString(splashActivity.getResources().getString(R.string.DEVICE_ID_EVENT), DeviceInfo.getDeviceId(splashActivity));
        AnalyticsLogger.logEvent(bundle, appOpenEvent);
        String deviceId = DeviceInfo.getDeviceId(splashActivity);
        // The Crashlytics user ID is the same device ID sent with the app-open event, so crash
        // reports carry the same identifier.
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).setUserId(deviceId);
        PreferenceStore store = ActivityProvider.getInstance(splashActivity);
        // Midnight of today in the default time zone; it is saved as the current date-time below
        // and is not used for the day comparison, which works on formatted strings.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The install-date preference holds the last day the app was opened; a new day bumps the day count.
        StringPref appInstallDate = store.getAppInstallDate();
        String installDate;
        // An existing pref with an empty stored date means first launch: store today as dd-MM-yyyy
        // in Locale.US and start the day count at 1. A null pref falls through to the else branch
        // instead.
        if (appInstallDate != null && (installDate = appInstallDate.getOrDefault("")) != null && installDate.length() == 0) {
            StringPref installDatePref = store.getAppInstallDate();
            if (installDatePref != null) {
                installDatePref.setValue(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            }
            IntPref appOpenDayCount = store.getAppOpenDayCount();
            if (appOpenDayCount != null) {
                appOpenDayCount.setValue(1);
            }
        } else {
            StringPref installDatePref = store.getAppInstallDate();
            // Dates are compared as formatted strings, so any other calendar day counts as a new
            // one, including a jump backwards. A null pref compares null against today and is
            // treated as different.
            if (!Intrinsics.areEqual(installDatePref != null ? installDatePref.getOrDefault("") : null,
                    new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()))) {
                StringPref lastOpenDatePref = store.getAppInstallDate();
                if (lastOpenDatePref != null) {
                    lastOpenDatePref.setValue(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                }
                IntPref appOpenDayCount = store.getAppOpenDayCount();
                if (appOpenDayCount != null) {
                    IntPref currentDayCount = store.getAppOpenDayCount();
                    // The next count is the stored value plus one, e.g. 4 becomes 5; an unset
                    // value defaults to 1 and becomes 2.
                    appOpenDayCount.setValue((currentDayCount != null ? currentDayCount.getOrDefault(1) : 1) + 1);
                }
            }
        }
        LongPreference currentDateTime = store.getCurrentDateTime();
        if (currentDateTime != null) {
            long timeInMillis = calendar.getTimeInMillis();
            // Writes the raw long through the preference's editor under its key, replacing the
            // previous midnight stamp on every launch.
            currentDateTime.preferences.edit().putLong(currentDateTime.key, timeInMillis).apply();
        }
        BooleanPreference languageScreenNotShownFromSplash = store.isLanguageScreenNotShownFromSplash();
        // The session count is bumped only when the flag is stored as false; an unset flag
        // defaults to true and skips the increment. Example: stored 7 becomes 8, unset becomes 2.
        if (languageScreenNotShownFromSplash != null && !languageScreenNotShownFromSplash.getOrDefault(true)) {
            LongPreference sessionCount = store.getSessionCount();
            if (sessionCount != null) {
                LongPreference currentSessionCount = store.getSessionCount();
                long newSessionCount = (currentSessionCount != null ? currentSessionCount.getOrDefault(1L) : 1L) + 1L;
                sessionCount.preferences.edit().putLong(sessionCount.key, newSessionCount).apply();
            }
        }
        String appSessionDayEvent = splashActivity.getResources().getString(R.string.APP_SESSION_DAY_EVENT);
        IntPref appOpenDayCount = store.getAppOpenDayCount();
        // The event name is the day-session prefix, an underscore and the day count, e.g. count 3
        // gives prefix_3; a null pref yields prefix_null.
        AnalyticsLogger.logEvent(null,
                appSessionDayEvent + "_"
                + String.valueOf(appOpenDayCount != null ? Integer.valueOf(appOpenDayCount.getOrDefault(1)) : null));
        String sessionsEvent = splashActivity.getResources().getString(R.string.SESSIONS_EVENT);
        LongPreference sessionCount = store.getSessionCount();
        AnalyticsLogger.logEvent(null,
                sessionsEvent + "_" + String.valueOf(sessionCount != null ? Long.valueOf(sessionCount.getOrDefault(1L)) : null));
        String daysEvent = splashActivity.getResources().getString(R.string.DAYS_EVENT);
        IntPref dayCountPref = store.getAppOpenDayCount();
        Integer dayCount = dayCountPref != null ? Integer.valueOf(dayCountPref.getOrDefault(1)) : null;
        String sessionEvent = splashActivity.getResources().getString(R.string.SESSION_EVENT);
        LongPreference sessionCountPref = store.getSessionCount();
        Long sessionCountValue = sessionCountPref != null ? Long.valueOf(sessionCountPref.getOrDefault(1L)) : null;
        // Parts are joined with no separator: days text, day count, session text, session count.
        AnalyticsLogger.logValue("app_session", daysEvent + dayCount + sessionEvent + sessionCountValue);
        // getRamInfo and getStorageInfo are each called twice, once per pair element; RAM values
        // are logged as doubles, and storage values are truncated to int before logging.
        String totalRam = String.valueOf(((Number) ViewFinder.getRamInfo(splashActivity).first).doubleValue());
        String availableRam = String.valueOf(((Number) ViewFinder.getRamInfo(splashActivity).second).doubleValue());
        String totalStorage = String.valueOf(((Number) ViewFinder.getStorageInfo().first).intValue());
        String availableStorage = String.valueOf(((Number) ViewFinder.getStorageInfo().second).intValue());
        AnalyticsLogger.logValue("total_ram", totalRam);
        AnalyticsLogger.logValue("available_ram", availableRam);
        AnalyticsLogger.logValue("total_storage", totalStorage);
        AnalyticsLogger.logValue("available_storage", availableStorage);
        PreferenceStore versionStore = ActivityProvider.getInstance(splashActivity);
        StringPref currentVersionName = versionStore.getCurrentVersionName();
        String savedVersion;
        // Update detection only runs once a non-empty version name has been stored; otherwise the
        // else branch just records the current version, so a fresh install is not reported as an
        // update.
        if (currentVersionName != null && (savedVersion = currentVersionName.getValue()) != null && savedVersion.length() > 0) {
            StringPref storedVersionPref = versionStore.getCurrentVersionName();
            // A stored name that differs from the hard-coded version marks an update: stamp
            // midnight, set the updated flag, move the stored name into the old-version pref, then
            // overwrite it.
            if (!Intrinsics.areEqual("1.3.6",
                    storedVersionPref != null ? storedVersionPref.getOrDefault("1.3.6") : null)) {
                Calendar updateCalendar = Calendar.getInstance();
                updateCalendar.set(Calendar.HOUR_OF_DAY, 0);
                updateCalendar.set(Calendar.MINUTE, 0);
                updateCalendar.set(Calendar.SECOND, 0);
                updateCalendar.set(Calendar.MILLISECOND, 0);
                LongPreference updateDateTime = versionStore.getUpdateDateTime();
                if (updateDateTime != null) {
                    long timeInMillis = updateCalendar.getTimeInMillis();
                    updateDateTime.preferences.edit().putLong(updateDateTime.key, timeInMillis).apply();
                }
                BooleanPreference appUpdated = versionStore.isAppUpdated();
                if (appUpdated != null) {
                    appUpdated.setValue(true);
                }
                StringPref oldVersionName = versionStore.getOldVersionName();
                if (oldVersionName != null) {
                    // The current name must be read before it is overwritten below; swapping these
                    // steps would make the old and new versions equal.
                    StringPref previousVersionPref = versionStore.getCurrentVersionName();
                    oldVersionName.setValue(previousVersionPref != null ? previousVersionPref.getOrDefault("1.3.6")
                            : null);
                }
                StringPref newVersionPref = versionStore.getCurrentVersionName();
                if (newVersionPref != null) {
                    newVersionPref.setValue("1.3.6");
                }
                String updateFromEvent = splashActivity.getResources().getString(R.string.UPD_FRM_EVENT);
                StringPref oldVersionPref = versionStore.getOldVersionName();
                String oldVersion = oldVersionPref != null ? oldVersionPref.getOrDefault("1.3.6") : null;
                String toEvent = splashActivity.getResources().getString(R.string.TO_EVENT);
                StringPref latestVersionPref = versionStore.getCurrentVersionName();
                // Logs the old and new versions joined by the from and to resource texts.
                AnalyticsLogger.logValue("update_from",
                        updateFromEvent + oldVersion + toEvent
                        + (latestVersionPref != null ? latestVersionPref.getOrDefault("1.3.6") : null));
            }
            BooleanPreference appUpdated = versionStore.isAppUpdated();
            // The updated flag is never cleared here, so once it is set this block runs on every
            // later launch.
            if (appUpdated != null && appUpdated.getOrDefault(false)) {
                Calendar sessionCalendar = Calendar.getInstance();
                sessionCalendar.set(Calendar.HOUR, 0);
                sessionCalendar.set(Calendar.MINUTE, 0);
                sessionCalendar.set(Calendar.SECOND, 0);
                sessionCalendar.set(Calendar.MILLISECOND, 0);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                LongPreference updateDateTime = versionStore.getUpdateDateTime();
                // Converts the stored update stamp to whole days since the epoch; a missing stamp
                // defaults to now, which gives day 1 below.
                long updateDay = timeUnit.toDays(updateDateTime != null ? updateDateTime.getOrDefault(System.currentTimeMillis())
                        : System.currentTimeMillis());
                String updateSessionEvent = splashActivity.getResources().getString(R.string.UPDATE_SESSION_EVENT);
                String updateDaysEvent = splashActivity.getResources().getString(R.string.DAYS_EVENT);
                // Counts the update day itself as day 1, e.g. an update on epoch day 100 and today
                // on day 102 gives 3.
                long daysSinceUpdate = timeUnit.toDays(System.currentTimeMillis()) - updateDay + 1L;
                String sessEvent = splashActivity.getResources().getString(R.string.SESS_EVENT);
                LongPreference updateSessionCountPref = versionStore.getSessionCount();
                // Reuses the global session counter kept above.
                Long updateSessionCount = updateSessionCountPref != null ? Long.valueOf(updateSessionCountPref.getOrDefault(1L)) : null;
                String updateVersionEvent = splashActivity.getResources().getString(R.string.UPDATE_VERSION_EVENT);
                StringPref oldVersionPref = versionStore.getOldVersionName();
                String oldVersion = oldVersionPref != null ? oldVersionPref.getOrDefault("1.3.6") : null;
                String toEvent = splashActivity.getResources().getString(R.string.TO_EVENT);
                StringPref latestVersionPref = versionStore.getCurrentVersionName();
                String latestVersion = latestVersionPref != null ? latestVersionPref.getOrDefault("1.3.6") : null;
                // Builds prefix, days text, day number, underscore, session text, count,
                // underscore, version text, underscore, old version, to text and new version into
                // one value.
                AnalyticsLogger.logValue("update_session",
                        new StringBuilder().append(updateSessionEvent).append(updateDaysEvent)
                        .append(daysSinceUpdate).append("_").append(sessEvent).append(updateSessionCount).append("_")
                        .append(updateVersionEvent).append("_").append(oldVersion).append(toEvent).append(latestVersion).toString());
            }
        } else {
            // With no usable stored name, record the current version so the next launch has
            // something to compare against.
            StringPref storedVersionPref = versionStore.getCurrentVersionName();
            if (storedVersionPref != null) {
                storedVersionPref.setValue("1.3.6");
            }
        }
        return Unit.INSTANCE;
    }
}
