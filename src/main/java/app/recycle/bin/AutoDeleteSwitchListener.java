/*
 * Reacts to the recycle bin's auto-delete switch. It stores the new state in the boolean
 * preference and tells the adapter whether rows show delete days. It then either queues background
 * work or repaints the rows, and finally logs an analytics event. Turning the switch on disables
 * it and shows the overlay frame before the IO task is queued.
 */
package app.recycle.bin;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.album.adapters.RecycleBinAdapter;
import app.analytics.AnalyticsLogger;
import app.binding.CompositeBinding;
import app.callbacks2.AnalyticsSetup;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;

public final class AutoDeleteSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final RecycleActivity recycleActivity;
    public final CompositeBinding viewBinding;

    public AutoDeleteSwitchListener(RecycleActivity activity, CompositeBinding binding) {
        recycleActivity = activity;
        viewBinding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RecycleActivity recycleActivity = this.recycleActivity;
        CompositeBinding binding = this.viewBinding;
        // A missing preference is skipped rather than failing, so the adapter and the rest of the
        // UI still update.
        BooleanPreference isAutoDelete = recycleActivity.getPreferenceStore().isAutoDelete();
        if (isAutoDelete != null) {
            isAutoDelete.setBoolean(z);
        }
        RecycleBinAdapter recycleBinAdapter = recycleActivity.adapter;
        if (recycleBinAdapter != null) {
            recycleBinAdapter.showDeleteDays = z;
        }
        // Only the on state starts work, and the switch stays disabled afterwards because this
        // listener never re-enables it.
        if (z) {
            ((SwitchCompat) binding.imageView).setEnabled(false);
            FrameLayout frameLayout = (FrameLayout) binding.bottomRightRadius;
            frameLayout.setVisibility(0);
            // The timestamp is taken here, before the task is queued, and handed to the task
            // together with the activity and the binding.
            long currentTimeMillis = System.currentTimeMillis();
            GalleryUtils.launchIo$default(GalleryUtils.ioScope, null, null,
                    new AutoDeleteTask(recycleActivity, currentTimeMillis, binding, null), 3);
        } else if (recycleBinAdapter != null) {
            try {
                // Turning the switch off repaints every row with the RECYCLE_SWITCH integer as the
                // payload. A null item list gives a count of 0, and any exception is printed
                // rather than thrown.
                ArrayList items = recycleBinAdapter.items;
                recycleBinAdapter.notifyItemRangeChanged(0, items != null ? items.size() : 0, Integer.valueOf(recycleActivity.getResources().getInteger(R.integer.RECYCLE_SWITCH)));
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println((Object) message);
            }
        }
        String stringRes = AnalyticsSetup.getStringResource(recycleActivity, R.string.REC_BIN_DELETE_MEDIA_AFTER_DAYS_EVENT, "getString(...)");
        Bundle bundle = new Bundle();
        // The bundle's ACTION key carries the ENABLE or DISABLE resource string, matching the new
        // switch state.
        if (z) {
            bundle.putString(recycleActivity.getResources().getString(R.string.ACTION), recycleActivity.getResources().getString(R.string.ENABLE));
        } else {
            bundle.putString(recycleActivity.getResources().getString(R.string.ACTION), recycleActivity.getResources().getString(R.string.DISABLE));
        }
        AnalyticsLogger.logEvent(bundle, stringRes);
    }
}
