/*
 * Base fragment that reports the system night setting and subscribes to sticky GalleryAction
 * events on the default EventBus from view creation until destruction.
 */
package app.aitools.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.gallery.event.GalleryAction;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    /**
     * Keeps only the night bits of uiMode (48 is Configuration.UI_MODE_NIGHT_MASK) and compares
     * them with UI_MODE_NIGHT_YES (32): night gives 2, anything else, undefined included, gives 1.
     */
    public final int getThemeMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & 48) == 32 ? 2 : 1;
    }

    /**
     * Sticky, so the last posted GalleryAction arrives right after registering; this body does
     * nothing beyond the null check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvents(GalleryAction appEvent) {
        Intrinsics.checkNotNullParameter(appEvent, "event");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The guard matters because onCreateView can run again on the same instance, and EventBus
        // throws when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Final, so no subclass can skip this unregister.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
