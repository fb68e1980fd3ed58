package app.recycle.bin;

import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

/**
 * Runs on the main thread some time after a delete from the toolbar (kind 0): the screen is no
 * longer busy with it, so it takes the next action again (RecycleBinAction 0).
 */
public final class RecycleTask implements Runnable {
    public final RecycleActivity activity;
    public final int kind;

    public RecycleTask(RecycleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new RecycleBinAction(activity, 0).invoke();
    }
}
