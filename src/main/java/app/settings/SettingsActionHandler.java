/*
 * Routes the settings screen's taps and dialog results to their work through one class standing in
 * for many small callbacks: the integer action chosen at construction decides what each call does.
 * invoke(Object) casts its argument and forwards it to invoke(boolean), used as a dialog or toggle
 * callback, or to onClick, used as a click listener, while action 3 only tags an Intent. Handlers
 * create other handlers: the lock-permission dialog gets action 0 or 8, the language screen's
 * Intent is tagged by action 3, and a confirmed action 15 attaches action 14 to the footer. The
 * work reads and writes state on the SettingActivity (its binding, permissionDialog and
 * callSettingsPending fields) plus the static GalleryUtils.splashShown flag.
 */
package app.settings;

import android.app.Dialog;
import android.content.Intent;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.lockscreencompose.locksettingScreen;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.about.view.AboutActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view.ThemeActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import app.ui.binding2.SettingsBinding;
import kotlin.jvm.functions.Function1;
import app.share.EventNameBuilder;
import app.dialog2.LockPermissionDialog;
import app.result.ResultKt;
import app.ratedialog.RateUsDialog;
import app.media.tasks.BitmapUtilsKt;
import app.gallery.task.GalleryUtils;

/**
 * Holds nothing but its two final fields, so the activity can build a new instance per button or
 * callback; the same class serves as a click listener, a Boolean callback and an Intent decorator,
 * depending on action.
 */
public final class SettingsActionHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in every method. Values outside 0 to 17 reach the default branches:
     * through invoke(Object) they are treated as a View and open the vault screen.
     */
    public final int action;
    /**
     * The screen whose resources, fields and startActivity every branch uses.
     */
    public final SettingActivity activity;

    public SettingsActionHandler(SettingActivity activity, int action) {
        // Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument,
        // matching Function1.
        super(1);
        this.action = action;
        this.activity = activity;
    }

    // Actions 0, 8 and 15 take a Boolean, action 3 an Intent, all others a View.
    @Override
    public final Object invoke(Object p1) {
        // Every path returns this same Unit instance. An argument of the wrong type throws
        // ClassCastException at the cast, before any work is done.
        Unit unit = Unit.INSTANCE;
        // A new action needs its own case here only if it takes a Boolean or an Intent; any other
        // value already falls to the View default below, and its work then belongs in onClick.
        switch (this.action) {
            case 0:
                // Unboxing with booleanValue() throws NullPointerException if the callback passes
                // a null Boolean.
                invoke(((Boolean) p1).booleanValue());
                return unit;
            case 1:
                onClick((View) p1);
                return unit;
            case 2:
                onClick((View) p1);
                return unit;
            case 3: {
                // Action 3 does no dispatch: it changes the given Intent in place, adding an int
                // extra of 1 under the key read from the FROM string resource, so the caller must
                // start that same Intent afterwards.
                Intent start = (Intent) p1;
                // Throws if the Intent is null, so no extra is written.
                Intrinsics.checkNotNullParameter(start, "$this$start");
                start.putExtra(this.activity.getResources().getString(R.string.FROM), 1);
                return unit;
            }
            case 4:
                onClick((View) p1);
                return unit;
            case 5:
                onClick((View) p1);
                return unit;
            case 6:
                onClick((View) p1);
                return unit;
            case 7:
                onClick((View) p1);
                return unit;
            case 8:
                invoke(((Boolean) p1).booleanValue());
                return unit;
            case 9:
                onClick((View) p1);
                return unit;
            case 10:
                onClick((View) p1);
                return unit;
            case 11:
                onClick((View) p1);
                return unit;
            case 12:
                onClick((View) p1);
                return unit;
            case 13:
                onClick((View) p1);
                return unit;
            case 14:
                onClick((View) p1);
                return unit;
            case 15:
                invoke(((Boolean) p1).booleanValue());
                return unit;
            case 16:
                onClick((View) p1);
                return unit;
            case 17:
                onClick((View) p1);
                return unit;
            default:
                onClick((View) p1);
                return unit;
        }
    }

    /**
     * Receives a yes/no result from whoever holds this handler as a callback: the lock-permission
     * dialog for actions 0 and 8, and for action 15 whatever decides the footer's visibility; any
     * other action also lands in the default branch.
     */
    public final void invoke(boolean isConfirmed) {
        int i = this.action;
        SettingActivity settingActivity = this.activity;
        switch (i) {
            case 0:
                // A false result returns without changing anything.
                if (isConfirmed) {
                    Intrinsics.checkNotNullParameter(settingActivity, "context");
                    // The open-ad switch is touched only for users who are not ad-free and are
                    // online; in every other case the ad controller is left as it was, but
                    // reloadAdSettings still runs.
                    if (!GalleryUtils.isAdFree2(settingActivity) && GalleryUtils.isInternetAvailable(settingActivity)) {
                        AdModuleController.Companion.with().setCanShowOpenAd(false);
                    }
                    int i2 = SettingActivity.requestCode;
                    // Runs for every confirmed result, whether or not the open-ad switch was
                    // changed above.
                    settingActivity.reloadAdSettings();
                    return;
                }
                return;
            case 8:
                // Same steps as action 0. The activity caches whichever permission dialog it built
                // first, so if these two branches ever differed, the outcome would depend on which
                // button was tapped first in the activity's life.
                if (isConfirmed) {
                    Intrinsics.checkNotNullParameter(settingActivity, "context");
                    if (!GalleryUtils.isAdFree2(settingActivity) && GalleryUtils.isInternetAvailable(settingActivity)) {
                        AdModuleController.Companion.with().setCanShowOpenAd(false);
                    }
                    int i3 = SettingActivity.requestCode;
                    settingActivity.reloadAdSettings();
                    return;
                }
                return;
            default:
                // Reached by action 15 and by any action other than 0 and 8. A true result shows
                // the footer and wires it to action 14; false only hides it, and a GONE view takes
                // no taps, so any earlier listener can no longer fire.
                if (isConfirmed) {
                    SettingsBinding settingsBinding = settingActivity.binding;
                    // binding is a late-initialised field; null means the layout has not been
                    // inflated yet, and throwUninitializedPropertyAccessException always throws,
                    // so the throw null after it never runs.
                    if (settingsBinding != null) {
                        View view = settingsBinding.footerLayout;
                        Intrinsics.checkNotNullExpressionValue(view, "moreAppsLay");
                        view.setVisibility(View.VISIBLE);
                        SettingsBinding settingsBinding2 = settingActivity.binding;
                        if (settingsBinding2 != null) {
                            LinearLayoutCompat linearLayoutCompat = settingsBinding2.footerLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "moreAppsLay");
                            // Each true result builds a new action-14 handler, so a tap on the
                            // footer runs the store-link branch in onClick.
                            GalleryUtils.setOnClickAction(linearLayoutCompat, new SettingsActionHandler(settingActivity, 14));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SettingsBinding settingsBinding3 = settingActivity.binding;
                if (settingsBinding3 != null) {
                    View view = settingsBinding3.footerLayout;
                    Intrinsics.checkNotNullExpressionValue(view, "moreAppsLay");
                    // GONE also removes the footer from layout, so it leaves no blank space,
                    // unlike INVISIBLE.
                    view.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Click entry point for every View-taking action. Each branch logs an analytics event whose
     * name comes from a string resource, then acts; action 10 logs only when the user is not
     * ad-free. The view is only null-checked and never read, so the same handler can sit on any
     * row.
     */
    public final void onClick(View view) {
        int i = this.action;
        final SettingActivity activity = this.activity;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources = activity.getResources();
                String string3 = resources.getString(R.string.SET_LOCK_SCREEN);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                // This flag is the only record of which button led to the shared permission
                // request: false here, true in action 9.
                activity.callSettingsPending = false;
                // Both the phone-call permission (0 is PERMISSION_GRANTED) and the draw-over-apps
                // permission are needed. Missing either, for example call granted but overlay off,
                // sends the user to the permission dialog instead of the lock screen settings.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == 0 && Settings.canDrawOverlays(activity)) {
                    activity.startActivity(new Intent(activity, locksettingScreen.class));
                } else {
                    // The dialog is built once per activity and then reused by this branch and by
                    // action 9, so its callback is whichever of action 0 or 8 created it first.
                    if (activity.permissionDialog == null) {
                        Resources resources2 = activity.getResources();
                        String string4 = resources2.getString(R.string.SETTINGS_SCREEN_ACT_EVENT);
                        Intrinsics.checkNotNull(string4);
                        String str = string4;
                        LockPermissionDialog lockPermissionDialog = new LockPermissionDialog(activity, str, new SettingsActionHandler(activity, 0));
                        activity.permissionDialog = lockPermissionDialog;
                    }
                    // Android refuses to show a dialog window for an activity that is finishing or
                    // destroyed, and an already visible dialog is not shown again, so repeated
                    // taps add nothing.
                    if (!activity.isFinishing()) {
                        if (!activity.isDestroyed()) {
                            Dialog dialog = activity.permissionDialog;
                            if (dialog != null && !dialog.isShowing()) {
                                Dialog dialog2 = activity.permissionDialog;
                                if (dialog2 != null) {
                                    dialog2.show();
                                }
                            }
                        }
                    }
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources3 = activity.getResources();
                String string5 = resources3.getString(R.string.SETTING_HLP_FDBCK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                AnalyticsLogger.logEvent(null, string5);
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources4 = activity.getResources();
                String string6 = resources4.getString(R.string.SETTING_APP_LANG_EVENT);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                AnalyticsLogger.logEvent(null, string6);
                int i2 = LanguageActivity.requestCode;
                // Action 3 writes the source extra into the Intent before startActivity, because
                // extras added after starting would not reach the new screen.
                SettingsActionHandler addFrom = new SettingsActionHandler(activity, 3);
                Intent start = new Intent(activity, LanguageActivity.class);
                addFrom.invoke(start);
                activity.startActivity(start);
                // Cleared only after the language screen has been asked to start; the flag is
                // static in GalleryUtils, so every reader of it sees the change, not just this
                // activity.
                GalleryUtils.splashShown = false;
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources5 = activity.getResources();
                String string7 = resources5.getString(R.string.SETTING_ABOUT_US_EVENT);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                AnalyticsLogger.logEvent(null, string7);
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources6 = activity.getResources();
                String string8 = resources6.getString(R.string.SETTING_RATE_US_WITH_FIVE_STAR_EVENT);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                AnalyticsLogger.logEvent(null, string8);
                // The rate dialog receives a link built from the store identifier and this app's
                // package name, read at run time.
                String string10 = EventNameBuilder.buildShareLink(GalleryUtils.getStoreIdentifier(activity), activity.getPackageName());
                new RateUsDialog(activity, string10).show();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources7 = activity.getResources();
                String string11 = resources7.getString(R.string.SETTING_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                AnalyticsLogger.logEvent(null, string11);
                // Any exception while building the share Intent or starting the chooser is printed
                // and dropped, so a failed share leaves the screen as it was with no message to
                // the user.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "My application name");
                    // The subject and the body are fixed literals, the body passed through
                    // normalizeText; neither comes from string resources, so neither changes with
                    // the app language.
                    intent.putExtra("android.intent.extra.TEXT", BitmapUtilsKt.normalizeText("\n                        \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.syvitec.gallery.photoeditor.photo.album\n                      \n                        "));
                    // createChooser shows the app picker on every share instead of going straight
                    // to a default sharing app; its title comes from the choose_one resource.
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.choose_one)));
                    return;
                } catch (Exception e) {
                    System.out.println((Object) e.getMessage());
                    return;
                }
            case 9:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources8 = activity.getResources();
                String string12 = resources8.getString(R.string.SETT_CALL_SETTINGS);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                AnalyticsLogger.logEvent(null, string12);
                // Set before the permission check, so the flag already reads true if the dialog
                // path is taken.
                activity.callSettingsPending = true;
                // Same two-permission test as action 1; when both are granted, call settings open
                // at once and no dialog is shown.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == 0 && Settings.canDrawOverlays(activity)) {
                    activity.openCallSettings();
                } else {
                    if (activity.permissionDialog == null) {
                        Resources resources9 = activity.getResources();
                        String string13 = resources9.getString(R.string.SETTINGS_SCREEN_ACT_EVENT);
                        Intrinsics.checkNotNull(string13);
                        String str2 = string13;
                        // Action 8's callback is used only if no dialog exists yet; otherwise the
                        // one built by action 1 is reused with its action 0 callback.
                        LockPermissionDialog lockPermissionDialog2 = new LockPermissionDialog(activity, str2, new SettingsActionHandler(activity, 8));
                        activity.permissionDialog = lockPermissionDialog2;
                    }
                    if (!activity.isFinishing()) {
                        if (!activity.isDestroyed()) {
                            Dialog dialog3 = activity.permissionDialog;
                            if (dialog3 != null && !dialog3.isShowing()) {
                                Dialog dialog4 = activity.permissionDialog;
                                if (dialog4 != null) {
                                    dialog4.show();
                                }
                            }
                        }
                    }
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(view, "it");
                // Ad-free users get no event and no paywall, so the tap does nothing for them.
                if (!GalleryUtils.isAdFree2(activity)) {
                    Resources resources10 = activity.getResources();
                    String string14 = resources10.getString(R.string.SETTING_PRO_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                    AnalyticsLogger.logEvent(null, string14);
                    Resources resources11 = activity.getResources();
                    String string15 = resources11.getString(R.string.SETTINGS_SCREEN_ACT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                    // The settings-screen event name is passed as the paywall's source; the
                    // remaining arguments are fixed values that do not depend on this handler.
                    ResultKt.showPaywall(activity, string15, 0, null, false, null, false, null, null, false, false, null, null, 4062);
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources12 = activity.getResources();
                String string16 = resources12.getString(R.string.SETTINGS_SOCIAL_MEDIA_INST_EVENT);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                AnalyticsLogger.logEvent(null, string16);
                Resources resources13 = activity.getResources();
                String string17 = resources13.getString(R.string.INSTA);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                // The remote config value under the INSTA key wins over the bundled link; an empty
                // result (length 0) falls back to about_instagram. Any non-empty text is parsed as
                // it is, with no check that it is a web address.
                String string18 = AnalyticsLogger.getConfigValue(activity, string17);
                if (string18.length() == 0) {
                    string18 = activity.getResources().getString(R.string.about_instagram);
                    Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                }
                Uri uri = Uri.parse(string18);
                // Guards only against a null from Uri.parse before the link opens in a custom tab.
                Intrinsics.checkNotNull(uri);
                GalleryUtils.openCustomTab(activity, uri);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources14 = activity.getResources();
                String string19 = resources14.getString(R.string.SETTINGS_SOCIAL_MEDIA_YOUTUBE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                AnalyticsLogger.logEvent(null, string19);
                Resources resources15 = activity.getResources();
                String string20 = resources15.getString(R.string.YOUTUBE);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                // Same lookup-then-fallback as action 11, using the YOUTUBE key and the
                // about_youtube resource.
                String string21 = AnalyticsLogger.getConfigValue(activity, string20);
                if (string21.length() == 0) {
                    string21 = activity.getResources().getString(R.string.about_youtube);
                    Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                }
                Uri uri2 = Uri.parse(string21);
                Intrinsics.checkNotNull(uri2);
                GalleryUtils.openCustomTab(activity, uri2);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources16 = activity.getResources();
                String string22 = resources16.getString(R.string.SETTINGS_SOCIAL_MEDIA_FACEBOOK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                AnalyticsLogger.logEvent(null, string22);
                Resources resources17 = activity.getResources();
                String string23 = resources17.getString(R.string.FACEBOOK);
                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                // Same again with the FACEBOOK key and the about_facebook resource.
                String string24 = AnalyticsLogger.getConfigValue(activity, string23);
                if (string24.length() == 0) {
                    string24 = activity.getResources().getString(R.string.about_facebook);
                    Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                }
                Uri uri3 = Uri.parse(string24);
                Intrinsics.checkNotNull(uri3);
                GalleryUtils.openCustomTab(activity, uri3);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources18 = activity.getResources();
                String string25 = resources18.getString(R.string.SETTINGS_MORE_APP_EVENT);
                Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                AnalyticsLogger.logEvent(null, string25);
                try {
                    // If no app can open the store link, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a store_not_found
                    // toast instead of a crash.
                    Uri uri4 = Uri.parse(activity.getResources().getString(R.string.app_store_link));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri4));
                    return;
                } catch (Exception e2) {
                    System.out.println((Object) e2.getMessage());
                    Resources resources19 = activity.getResources();
                    String string26 = resources19.getString(R.string.store_not_found);
                    Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                    GalleryUtils.showToast(activity, string26);
                    return;
                }
            case 16:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources20 = activity.getResources();
                String string27 = resources20.getString(R.string.SETTING_THEME_EVENT);
                Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                AnalyticsLogger.logEvent(null, string27);
                activity.startActivity(new Intent(activity, ThemeActivity.class));
                return;
            case 17:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources21 = activity.getResources();
                String string28 = resources21.getString(R.string.SETTING_MANAGE_SUBSCRIPTION_EVENT);
                Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                AnalyticsLogger.logEvent(null, string28);
                try {
                    // Same pattern for the store's subscriptions page: a fixed address, a VIEW
                    // intent, and a play_store_not_available toast if starting it throws.
                    Uri uri5 = Uri.parse("https://play.google.com/store/account/subscriptions");
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri5));
                    return;
                } catch (Exception e3) {
                    System.out.println((Object) e3.getMessage());
                    Resources resources22 = activity.getResources();
                    String string29 = resources22.getString(R.string.play_store_not_available);
                    Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                    GalleryUtils.showToast(activity, string29);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                Resources resources23 = activity.getResources();
                String string30 = resources23.getString(R.string.SETTING_PR_VAULT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
                AnalyticsLogger.logEvent(null, string30);
                // Reached by any View-taking action not listed above. The boolean extra true under
                // the IS_OPEN_VAULT key is added within the same startActivity call, so it is
                // present when the vault screen starts.
                Intent intent2 = new Intent(activity, VaultLockActivity.class);
                Resources resources24 = activity.getResources();
                String string31 = resources24.getString(R.string.IS_OPEN_VAULT);
                activity.startActivity(intent2.putExtra(string31, true));
                return;
        }
    }
}
