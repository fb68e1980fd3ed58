/*
 * Declares a typed catalogue of persisted app settings. Each abstract method is tied by @PrefKey
 * to a storage key string and returns a boolean, int, long or string holder through which callers
 * read and write that one setting. Callers get an implementation through getInstance, which passes
 * the Context to ActivityProvider.getPreferenceStore and returns its result unchanged, so every
 * accessor goes through that object. Companion exposes PreferenceStoreCompanion.INSTANCE next to
 * it. Two setters at the end take StringPref holders for the language settings rather than plain
 * strings.
 */
package com.selvenor.utility;

import androidx.annotation.Keep;

import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.prefs2.LongPreference;
import app.prefs2.PrefKey;
import app.prefs2.StringPref;
import app.prefstore.PreferenceStoreCompanion;

@Keep
public interface PreferenceStore {
    /**
     * Interface fields are implicitly public static final, so Companion is bound once to the
     * shared INSTANCE when the interface initializes and can never be reassigned.
     */
    PreferenceStoreCompanion Companion = PreferenceStoreCompanion.INSTANCE;

    /**
     * Called as PreferenceStore.getInstance(context). It does no caching of its own, so whether
     * repeated calls return one shared object is decided by ActivityProvider.getPreferenceStore.
     */
    static PreferenceStore getInstance(android.content.Context context) {
        return app.ads.launch.ActivityProvider.getPreferenceStore(context);
    }

    /**
     * The key is the annotation string "isAlreadyCallerAskedFlag", not the method name. Renaming
     * the method keeps existing saved values, but editing the string points this accessor at a
     * different entry.
     */
    @PrefKey("isAlreadyCallerAskedFlag")
    BooleanPreference isAlreadyCallPerAskedFlag();

    @PrefKey("isCallSettingGetOpened")
    BooleanPreference isCallSettingGetOpened();

    @PrefKey("showHomeAvatarDialog")
    BooleanPreference getShowHomeAvatarDialog();

    @PrefKey("showHomeNewsDialog")
    BooleanPreference getShowHomeNewsDialog();

    /** Set once the lock-screen news's swipe hint has a value (unset: no hint). */
    @PrefKey("isAppFirstOpen1")
    BooleanPreference getIsAppFirstOpen1();

    @PrefKey("welraTroRedDot")
    BooleanPreference getWelraTroRedDot();

    @PrefKey("homeInfoRedDot")
    BooleanPreference getHomeInfoRedDot();

    @PrefKey("callerSettingRedDot")
    BooleanPreference getCallerSettingRedDot();

    @PrefKey("albumsScrollPosition")
    BooleanPreference getAlbumsScrollPosition();

    @PrefKey("editScrollPosition")
    BooleanPreference getEditScrollPosition();

    @PrefKey("fromPermission")
    BooleanPreference getFromPermission();

    @PrefKey("guideApiCall")
    BooleanPreference getGuideApiCall();

    /**
     * The key starts with a capital letter and is used exactly as written. A lowercase spelling
     * would be a separate key and would not see values already saved here.
     */
    @PrefKey("IsPremiumOpenFirstTime")
    BooleanPreference isPremiumOpenFirstTime();

    @PrefKey("isFirst")
    BooleanPreference isFirst();

    @PrefKey("isFreshEdit")
    BooleanPreference isFreshEdit();

    @PrefKey("enableMireTix")
    BooleanPreference getEnableMireTix();

    /**
     * "IsAdFree" is another capitalised key. Any code that reads or writes the same setting by raw
     * key must use this exact spelling.
     */
    @PrefKey("IsAdFree")
    BooleanPreference isAdFree();

    @PrefKey("isAppUpdated")
    BooleanPreference isAppUpdated();

    /**
     * The stored key is "THEME" in capitals, even though the getter is getThemes. The value is a
     * single boolean, so it can represent only two states.
     */
    @PrefKey("THEME")
    BooleanPreference getThemes();

    @PrefKey("SystemDialogOpened")
    BooleanPreference getSystemDialogOpened();

    @PrefKey("storyCounter")
    BooleanPreference getStoryCounter();

    @PrefKey("proRedDot")
    BooleanPreference getProRedDot();

    @PrefKey("settingRedDot")
    BooleanPreference getSettingRedDot();

    @PrefKey("showRateUsDialog")
    BooleanPreference getShowRateUsDialog();

    @PrefKey("wallpaperTooltip")
    BooleanPreference getWallpaperTooltip();

    @PrefKey("isJunkCleanedForToday")
    BooleanPreference isJunkCleanedForToday();

    @PrefKey("isAutoDelete")
    BooleanPreference isAutoDelete();

    @PrefKey("isDeviceCapable")
    StringPref isDeviceCapable();

    @PrefKey("isDotSelect")
    BooleanPreference isDotSelect();

    @PrefKey("isPassword")
    BooleanPreference isPassword();

    @PrefKey("isFinger")
    BooleanPreference isFinger();

    @PrefKey("isQuestion")
    BooleanPreference isQuestion();

    @PrefKey("isShowPattern")
    BooleanPreference isShowPattern();

    @PrefKey("isEditOpen")
    BooleanPreference isEditOpen();

    @PrefKey("isManageAllFilesAskedFlag")
    BooleanPreference isManageAllFilesAskedFlag();

    @PrefKey("isExploreSystemNewIcon")
    BooleanPreference isExploreSystemNewIcon();

    @PrefKey("isRemoveNewToolTip")
    BooleanPreference isRemoveNewToolTip();

    @PrefKey("isRemoveEditToolTip")
    BooleanPreference isRemoveEditToolTip();

    @PrefKey("isRemoveBgScrollToolTip")
    BooleanPreference isRemoveBgScrollToolTip();

    @PrefKey("isPinchInOutToolTip")
    BooleanPreference isPinchInOutToolTip();

    @PrefKey("isBlurNewToolTip")
    BooleanPreference isBlurNewToolTip();

    @PrefKey("isBlurEditToolTip")
    BooleanPreference isBlurEditToolTip();

    @PrefKey("isColorSplashNewToolTip")
    BooleanPreference isColorSplashNewToolTip();

    @PrefKey("isColorEditToolTip")
    BooleanPreference isColorEditToolTip();

    @PrefKey("isStoriesEditToolTip")
    BooleanPreference isStoriesEditToolTip();

    @PrefKey("isAvatarToolTip")
    BooleanPreference isAvatarToolTip();

    @PrefKey("isPrivateLock")
    BooleanPreference isPrivateLock();

    @PrefKey("isPrivateToastShow")
    BooleanPreference isPrivateToastShow();

    @PrefKey("isShowDeleteHideDialogIsProceed")
    BooleanPreference isShowDeleteHideDialogIsProceed();

    @PrefKey("isBlurBgUsed")
    BooleanPreference isBlurBgUsed();

    @PrefKey("isBlurBgGuide")
    BooleanPreference isBlurBgGuide();

    @PrefKey("isColorSplashGuide")
    BooleanPreference isColorSplashGuide();

    @PrefKey("isColorSplashUsed")
    BooleanPreference isColorSplashUsed();

    @PrefKey("isRemoveBgGuide")
    BooleanPreference isRemoveBgGuide();

    @PrefKey("isRemoveBgUsed")
    BooleanPreference isRemoveBgUsed();

    @PrefKey("isPaywallMigrationEventTriggered")
    BooleanPreference isPaywallMigrationEventTriggered();


    @PrefKey("IsLanguageScreenNotShownFromSplash")
    BooleanPreference isLanguageScreenNotShownFromSplash();

    @PrefKey("newsLanguageOpen")
    BooleanPreference getNewsLanguageOpen();


    /**
     * This and the other list-like StringPref keys each hold one string. Any list structure inside
     * it must be encoded and decoded by the callers.
     */
    @PrefKey("aiShowList")
    StringPref getAiShowList();

    @PrefKey("introShowAgainList")
    StringPref getIntroShowAgainList();

    @PrefKey("guideData")
    StringPref getGuideData();

    @PrefKey("keySplashData")
    StringPref getKeySplashData();

    /**
     * IntPref accessors from here on hold 32-bit integers. Counters and colour values stored
     * through them must fit that range.
     */
    @PrefKey("editOpenType")
    IntPref getEditOpenType();

    @PrefKey("deviceRamSize")
    IntPref getDeviceRamSize();

    /**
     * Width and height are kept under separate keys, so code that needs both must read both. Each
     * one is updated independently of the other.
     */
    @PrefKey("screenWidth")
    IntPref getScreenWidth();


    @PrefKey("screenHeight")
    IntPref getScreenHeight();


    @PrefKey("isNoRepeat")
    IntPref isNoRepeat();

    @PrefKey("galleryTheme")
    IntPref getGalleryTheme();

    @PrefKey("lastPosition")
    IntPref getLastPosition();

    @PrefKey("mediaColCount")
    IntPref getMediaColCount();

    @PrefKey("newsPosition")
    IntPref getNewsPosition();

    @PrefKey("passwordType")
    IntPref getPasswordType();

    /**
     * "AppOpenCount" is capitalised, unlike "appOpenCountAfterEditor" and "appOpenDayCount" below.
     * The three are distinct keys with separate values.
     */
    @PrefKey("AppOpenCount")
    IntPref getAppOpenCount();

    @PrefKey("appOpenCountAfterEditor")
    IntPref getAppOpenCountAfterEditor();

    @PrefKey("appOpenDayCount")
    IntPref getAppOpenDayCount();

    @PrefKey("mediaSort")
    IntPref getMediaSort();

    @PrefKey("mediaSortType")
    IntPref getMediaSortType();

    @PrefKey("rateUsDialogTopBgColor")
    IntPref getRateUsDialogTopBgColor();

    @PrefKey("rateUsSubmitBtnBgColor")
    IntPref getRateUsSubmitBtnBgColor();

    @PrefKey("SubTitleFont")
    IntPref getSubTitleFont();

    @PrefKey("TitleFont")
    IntPref getTitleFont();

    @PrefKey("fontFamily")
    IntPref getFontFamily();

    @PrefKey("exitBgColor")
    IntPref getExitBgColor();

    @PrefKey("exitBtnBgColor")
    IntPref getExitBtnBgColor();


    @PrefKey("albumCover")
    StringPref getAlbumCover();

    @PrefKey("aiDataGet")
    StringPref getAiDataGet();

    /**
     * The getter name copies the underscore-style key literally. Both the name and the key must
     * stay in step with any caller that looks the setting up by string.
     */
    @PrefKey("pref_key_current_selected_ai_avatar")
    StringPref getPref_key_current_selected_ai_avatar();

    /**
     * The install date is kept as a string. Comparing it with the long-valued date-time keys
     * further down needs an explicit conversion by the caller.
     */
    @PrefKey("appInstallDate")
    StringPref getAppInstallDate();

    @PrefKey("last_checked_day")
    StringPref getLast_checked_day();


    @PrefKey("countryCode")
    StringPref getCountryCode();


    /**
     * currentVersionName and oldVersionName are two independent keys. Nothing in this interface
     * copies one into the other, so callers must update them in whatever order their comparison
     * needs.
     */
    @PrefKey("currentVersionName")
    StringPref getCurrentVersionName();


    @PrefKey("oldVersionName")
    StringPref getOldVersionName();

    @PrefKey("languageCode")
    StringPref getLanguageCode();

    @PrefKey("newLanguageCode")
    StringPref getNewLanguageCode();

    @PrefKey("lastSsPath")
    StringPref getLastSsPath();


    @PrefKey("musicList")
    StringPref getMusicList();


    @PrefKey("mediaList")
    StringPref getMediaList();

    @PrefKey("myAlbums")
    StringPref getMyAlbums();


    @PrefKey("pathSDTreeUri")
    StringPref getPathSDTreeUri();


    @PrefKey("pinAlbum")
    StringPref getPinAlbum();


    @PrefKey("privatePath")
    StringPref getPrivatePath();

    @PrefKey("recyclePath")
    StringPref getRecyclePath();


    @PrefKey("token")
    StringPref getToken();


    @PrefKey("apiToken")
    StringPref getApiToken();


    @PrefKey("sdCardPath")
    StringPref getSdCardPath();


    @PrefKey("sdTreeUri")
    StringPref getSdTreeUri();


    @PrefKey("sdTreeUriList")
    StringPref getSdTreeUriList();

    @PrefKey("captions")
    StringPref getCaptions();


    @PrefKey("recoveryQuestion")
    StringPref getRecoveryQuestion();

    @PrefKey("password")
    StringPref getPassword();

    @PrefKey("topic_json")
    StringPref getTopicJson();

    /**
     * Session count uses a LongPreference (64-bit), unlike the int-typed open counters above. It
     * can therefore grow far past Integer.MAX_VALUE.
     */
    @PrefKey("sessionCount")
    LongPreference getSessionCount();

    /**
     * updateDateTime and currentDateTime are long-valued. This suits epoch-millisecond style
     * timestamps that would overflow an int.
     */
    @PrefKey("updateDateTime")
    LongPreference getUpdateDateTime();


    @PrefKey("currentDateTime")
    LongPreference getCurrentDateTime();


    @PrefKey("stickerBitmap")
    StringPref getStickerBitmap();

    @PrefKey("fcmFinalToken")
    StringPref getFcmFinalToken();

    /**
     * The version code is held as a string. Ordering two codes numerically requires parsing them
     * first, because string comparison would put "10" before "9".
     */
    @PrefKey("versionCode")
    StringPref getVersionCode();

    @PrefKey("searchData")
    StringPref getSearchData();

    void setLanguageCode(StringPref value);

    /**
     * Mirrors setLanguageCode for the newLanguageCode setting. It also takes a StringPref holder
     * and has no key annotation of its own.
     */
    void setNewLanguageCode(StringPref value);
}
