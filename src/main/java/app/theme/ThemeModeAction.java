/*
 * Applies a theme mode chosen in ThemeActivity as a one-argument Kotlin function that receives the
 * clicked View. The kind fixed at construction is the target mode: 0, 1, or any other value, which
 * acts as mode 2. Each branch reads the current mode, stores the target in the galleryTheme
 * preference, and logs an analytics event naming the previous mode when that mode differs from the
 * target. It then updates the activity's radio selection and applies the mode through
 * GalleryUtils.setAppThemeMode.
 */
package app.theme;

import android.os.Bundle;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view.ThemeActivity;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.prefs2.IntPref;
import app.gallery.task.GalleryUtils;

public final class ThemeModeAction extends Lambda implements Function1 {
    /**
     * Any value other than 0 or 1 behaves as mode 2 in onModeSelected.
     */
    public final int kind;
    public final ThemeActivity activity;

    public ThemeModeAction(ThemeActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Shared body for all kinds. eventName keeps its initial value when the previous mode is not
     * 0, 1 or 2, or when mode 2 meets a night setting that is neither yes nor no.
     */
    public final void onModeSelected(View view) {
        String eventName = "";
        ThemeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                // This is read before the preference write below, so the comparison and the logged
                // name refer to the mode in effect before this click.
                int themeMode = GalleryUtils.getCurrentThemeMode(activity);
                IntPref galleryTheme = activity.getViewModel().getGalleryTheme();
                if (galleryTheme != null) {
                    // A null preference skips only this write; the radio update and
                    // setAppThemeMode still run.
                    galleryTheme.write(0);
                }
                // The skip test compares against the DAY_MODE integer resource, while the naming
                // below tests the literals 0, 1 and 2.
                if (themeMode != activity.getResources().getInteger(R.integer.DAY_MODE)) {
                    // name the mode that is being left
                    if (themeMode != 0) {
                        if (themeMode != 1) {
                            if (themeMode == 2) {
                                // 0x30 is Configuration.UI_MODE_NIGHT_MASK, 16 is UI_MODE_NIGHT_NO
                                // and 32 is UI_MODE_NIGHT_YES. Example: uiMode 0x21 gives 0x21 &
                                // 0x30 = 32, so the previous mode is logged as system night.
                                int nightMask = activity.getResources().getConfiguration().uiMode & 0x30;
                                if (nightMask != 16) {
                                    if (nightMask == 32) {
                                        eventName = activity.getResources().getString(R.string.SYSTEM_NIGHT_EVENT);
                                    }
                                } else {
                                    eventName = activity.getResources().getString(R.string.SYSTEM_DAY_EVENT);
                                }
                            }
                        } else {
                            eventName = activity.getResources().getString(R.string.NIGHT_EVENT);
                        }
                    } else {
                        eventName = activity.getResources().getString(R.string.DAY_EVENT);
                    }
                    Intrinsics.checkNotNull(eventName);
                    String changeEvent = activity.getResources().getString(R.string.THEME_MODE_CHANGE_LIGHT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(changeEvent, "getString(...)");
                    // The bundle holds one entry, keyed by the FROM_THEME_EVENT string, carrying
                    // the previous mode's name; the event itself is named by the light-mode change
                    // string.
                    Bundle bundle = new Bundle();
                    bundle.putString(activity.getResources().getString(R.string.FROM_THEME_EVENT), eventName);
                    AnalyticsLogger.logEvent(bundle, changeEvent);
                }
                // The radio update and the mode change run even when no event was logged, as when
                // the current mode is chosen again.
                activity.updateRadioSelection(0);
                GalleryUtils.setAppThemeMode(activity, 0);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                int themeMode = GalleryUtils.getCurrentThemeMode(activity);
                IntPref galleryTheme = activity.getViewModel().getGalleryTheme();
                if (galleryTheme != null) {
                    galleryTheme.write(1);
                }
                // Same steps as kind 0, with NIGHT_MODE as the target and the dark-mode change
                // event.
                if (themeMode != activity.getResources().getInteger(R.integer.NIGHT_MODE)) {
                    // name the mode that is being left
                    if (themeMode != 0) {
                        if (themeMode != 1) {
                            if (themeMode == 2) {
                                int nightMask = activity.getResources().getConfiguration().uiMode & 0x30;
                                if (nightMask != 16) {
                                    if (nightMask == 32) {
                                        eventName = activity.getResources().getString(R.string.SYSTEM_NIGHT_EVENT);
                                    }
                                } else {
                                    eventName = activity.getResources().getString(R.string.SYSTEM_DAY_EVENT);
                                }
                            }
                        } else {
                            eventName = activity.getResources().getString(R.string.NIGHT_EVENT);
                        }
                    } else {
                        eventName = activity.getResources().getString(R.string.DAY_EVENT);
                    }
                    Intrinsics.checkNotNull(eventName);
                    String changeEvent = activity.getResources().getString(R.string.THEME_MODE_CHANGE_DARK_EVENT);
                    Intrinsics.checkNotNullExpressionValue(changeEvent, "getString(...)");
                    Bundle bundle = new Bundle();
                    bundle.putString(activity.getResources().getString(R.string.FROM_THEME_EVENT), eventName);
                    AnalyticsLogger.logEvent(bundle, changeEvent);
                }
                activity.updateRadioSelection(1);
                GalleryUtils.setAppThemeMode(activity, 1);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                int themeMode = GalleryUtils.getCurrentThemeMode(activity);
                IntPref galleryTheme = activity.getViewModel().getGalleryTheme();
                if (galleryTheme != null) {
                    galleryTheme.write(2);
                }
                // Same steps again for the system mode, using the SYSTEM_MODE resource and the
                // system change event.
                if (themeMode != activity.getResources().getInteger(R.integer.SYSTEM_MODE)) {
                    // name the mode that is being left
                    if (themeMode != 0) {
                        if (themeMode != 1) {
                            if (themeMode == 2) {
                                int nightMask = activity.getResources().getConfiguration().uiMode & 0x30;
                                if (nightMask != 16) {
                                    if (nightMask == 32) {
                                        eventName = activity.getResources().getString(R.string.SYSTEM_NIGHT_EVENT);
                                    }
                                } else {
                                    eventName = activity.getResources().getString(R.string.SYSTEM_DAY_EVENT);
                                }
                            }
                        } else {
                            eventName = activity.getResources().getString(R.string.NIGHT_EVENT);
                        }
                    } else {
                        eventName = activity.getResources().getString(R.string.DAY_EVENT);
                    }
                    Intrinsics.checkNotNull(eventName);
                    String changeEvent = activity.getResources().getString(R.string.THEME_MODE_CHANGE_SYSTEM_EVENT);
                    Intrinsics.checkNotNullExpressionValue(changeEvent, "getString(...)");
                    Bundle bundle = new Bundle();
                    bundle.putString(activity.getResources().getString(R.string.FROM_THEME_EVENT), eventName);
                    AnalyticsLogger.logEvent(bundle, changeEvent);
                }
                activity.updateRadioSelection(2);
                GalleryUtils.setAppThemeMode(activity, 2);
                return;
            }
        }
    }

    /**
     * All three cases make the same call, since the kind is examined inside onModeSelected. A
     * non-View argument fails the cast here, and null fails the parameter check there.
     */
    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onModeSelected((View) value);
                return result;
            case 1:
                onModeSelected((View) value);
                return result;
            default:
                onModeSelected((View) value);
                return result;
        }
    }
}
