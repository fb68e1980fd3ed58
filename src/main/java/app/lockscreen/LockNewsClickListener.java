/*
 * Serves two lock-screen news controls with one click listener, picking its action from the type
 * fixed at construction. Each branch first logs an analytics event whose name is read from the
 * screen's string resources. It then calls unlockAndOpen with true as the first argument; type 0
 * passes false as the second argument and every other type passes true.
 */
package app.lockscreen;

import android.view.View;

import com.selrabex.lockscreencompose.LockNewsScreen;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class LockNewsClickListener implements View.OnClickListener {
    public final int type;
    public final LockNewsScreen newsScreen;

    public LockNewsClickListener(LockNewsScreen screen, int type) {
        this.type = type;
        this.newsScreen = screen;
    }

    @Override
    public final void onClick(View v) {
        LockNewsScreen screen = this.newsScreen;
        int type = this.type;
        switch (type) {
            case 0: {
                int defaultValue = LockNewsScreen.defaultValue;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                String string = screen.getResources().getString(R.string.LOCK_NEWS_CLICK);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                screen.unlockAndOpen(true, false);
                return;
            }
            // Any type other than 0, not only 1, lands here.
            default: {
                int defaultValue = LockNewsScreen.defaultValue;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                String string2 = screen.getResources().getString(R.string.LOCK_NEWS_SETTING);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                screen.unlockAndOpen(true, true);
                return;
            }
        }
    }
}
