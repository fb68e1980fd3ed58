/*
 * Scrolls the editor's tab list in two posted steps that share one activity and layout manager. A
 * type 0 instance checks a boolean preference, jumps to the last item and posts a type 1 instance
 * to the main looper 500 ms later. It then stores false in that preference so the sequence happens
 * once. The type 1 instance smooth-scrolls the tab list back to position 0.
 */
package app.photoedit.task;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.update.PickerAdapter;
import app.panel.ActivityPanelHolder;
import app.prefs2.BooleanPreference;
import kotlin.jvm.internal.Intrinsics;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class PhotoEditScrollRunnable implements Runnable {
    public final int type;
    public final PhotoEditActivity activity;
    public final LinearLayoutManager layoutManager;

    /**
     * Argument order alone picks the type: passing the layout manager first gives type 1, so
     * swapping the arguments changes the behavior.
     */
    public PhotoEditScrollRunnable(LinearLayoutManager layoutManager, PhotoEditActivity activity) {
        this.type = 1;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    public PhotoEditScrollRunnable(PhotoEditActivity activity, LinearLayoutManager layoutManager) {
        this.type = 0;
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Type 0 jumps to the last tab once and schedules type 1, which scrolls the tab list back to the start.
    @Override
    public final void run() {
        int type = this.type;
        PhotoEditActivity activity = this.activity;
        LinearLayoutManager layoutManager = this.layoutManager;
        
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
                BooleanPreference scrollPreference = activity.getPreferenceStore().getEditScrollPosition();
                // A null preference or a false value skips everything, so once false has been
                // stored below, later type 0 runs do nothing.
                if (scrollPreference != null && scrollPreference.getBoolean(true)) {
                    ActivityPanelHolder viewHolder = activity.viewHolder;
                    if (viewHolder != null) {
                        PickerAdapter adapter = activity.overlayList;
                        // Throws if the adapter is null while the view holder exists.
                        Intrinsics.checkNotNull(adapter);
                        int itemCount = adapter.getItemCount();
                        // With an empty list there is no scroll and no follow-up, yet the
                        // preference is still cleared. With 5 items it scrolls to position 4 and
                        // later back to 0.
                        if (itemCount > 0) {
                            layoutManager.scrollToPosition(itemCount - 1);
                            (new Handler(Looper.getMainLooper())).postDelayed(new PhotoEditScrollRunnable(layoutManager, activity), 500L);
                        }

                        scrollPreference = activity.getPreferenceStore().getEditScrollPosition();
                        if (scrollPreference != null) {
                            scrollPreference.setBoolean(false);
                            return;
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPanelHolder viewHolder = activity.viewHolder;
                // This runs 500 ms after it is scheduled, and throws if the view holder has been
                // cleared by then.
                Intrinsics.checkNotNull(viewHolder);
                RecyclerView tabView = (RecyclerView) viewHolder.tabView;
                Intrinsics.checkNotNullExpressionValue(tabView, "rvTab");
                tabView.smoothScrollToPosition(0);
        }
    }
}
