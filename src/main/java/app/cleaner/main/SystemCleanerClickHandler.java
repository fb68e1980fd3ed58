/*
 * Routes taps on the system cleaner screen, and caseIndex chooses the behaviour. Index 0 treats
 * the argument as a list position, logs an analytics event and opens the matching cleaner screen.
 * Every other index treats the argument as a View and passes it to onClick. There, index 1 starts
 * a scan through the activity's view model, and the remaining indices log the remove-junk event
 * and show the clean dialog.
 */
package app.cleaner.main;

import android.content.Intent;
import android.view.View;

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity.SystemCleanerActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SystemCleanerClickHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final SystemCleanerActivity activity;

    public SystemCleanerClickHandler(SystemCleanerActivity activity, int i) {
        super(1);
        caseIndex = i;
        this.activity = activity;
    }

    /**
     * Through invoke this is only reached for indices other than 0; every branch throws on a null
     * view.
     */
    public final void onClick(View view) {
        String string;
        int i = caseIndex;
        SystemCleanerActivity systemCleanerActivity = this.activity;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                systemCleanerActivity.getViewModel().scan();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                string = systemCleanerActivity.getResources().getString(R.string.SYSTEM_CLEANER_REMOVE_JUNK);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The event name comes from a string resource, and it is logged before the dialog
                // is shown.
                AnalyticsLogger.logEvent(null, string);
                SystemCleanerActivity.showCleanDialog(systemCleanerActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                string = systemCleanerActivity.getResources().getString(R.string.SYSTEM_CLEANER_REMOVE_JUNK);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                SystemCleanerActivity.showCleanDialog(systemCleanerActivity);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = caseIndex;
        SystemCleanerActivity systemCleanerActivity = this.activity;
        switch (i) {
            case 0:
                // Open the cleaner category picked by position
                int intValue = ((Number) obj).intValue();
                // Positions map as 0 to duplicate images, 1 to screenshots and 2 to large videos;
                // any other position does nothing and logs no event.
                if (intValue == 0) {
                    String string = systemCleanerActivity.getResources().getString(R.string.SYSTEM_CLEANER_DUPLICATE_IMAGES);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                    Intent intent2 = new Intent(systemCleanerActivity, DuplicatePhotoActivity.class);
                    // The extra's key is read from a string resource and its value is true; only
                    // the duplicate-images entry passes an extra.
                    intent2.putExtra(systemCleanerActivity.getString(R.string.FROM_CLEANER), true);
                    systemCleanerActivity.startActivity(intent2);
                } else if (intValue == 1) {
                    String string2 = systemCleanerActivity.getResources().getString(R.string.SYSTEM_CLEANER_SCREENSHOTS);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AnalyticsLogger.logEvent(null, string2);
                    systemCleanerActivity.startActivity(new Intent(systemCleanerActivity, ScreenShortActivity.class));
                } else if (intValue == 2) {
                    String string3 = systemCleanerActivity.getResources().getString(R.string.SYSTEM_CLEANER_LARGE_VIDEOS);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    AnalyticsLogger.logEvent(null, string3);
                    systemCleanerActivity.startActivity(new Intent(systemCleanerActivity, LargeVideoActivity.class));
                }
                return unit;
            case 1:
                // Indices 1, 2 and any other value all forward the argument as a View, so a
                // non-View argument throws ClassCastException here.
                onClick((View) obj);
                return unit;
            case 2:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
