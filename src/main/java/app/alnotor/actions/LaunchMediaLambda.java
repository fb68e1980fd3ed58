/*
 * Opens one media item: invoke resolves a folder for the stored path with
 * GalleryUtils.findOrCreateFolder and passes the folder and the path to
 * AlnoTorListActivity.launchMedia with the flags false and true. It returns Unit, so callers can
 * hold it as a Kotlin Function0.
 */
package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMediaLambda extends Lambda implements Function0 {
    /**
     * Selector for the switch in invoke; every value, 0 or otherwise, reaches the same launchMedia
     * call.
     */
    public final int mode;
    /**
     * Media path; it serves both as the key for the folder lookup and as the item passed to
     * launchMedia.
     */
    public final String path;
    public final AlnoTorListActivity activity;

    public LaunchMediaLambda(String str, AlnoTorListActivity alnoTorListActivity, int i) {
        super(0);
        this.mode = i;
        this.path = str;
        this.activity = alnoTorListActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.path;
        AlnoTorListActivity alnoTorListActivity = this.activity;
        int i = this.mode;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // The folder is looked up again on every invoke call, not cached in the
                        // lambda.
                        AlnoTorListActivity.launchMedia(alnoTorListActivity, GalleryUtils.findOrCreateFolder(str), str, false, true);
                        break;
                    default:
                        AlnoTorListActivity.launchMedia(alnoTorListActivity, GalleryUtils.findOrCreateFolder(str), str, false, true);
                        break;
                }
                break;
            default:
                switch (i) {
                    case 0:
                        AlnoTorListActivity.launchMedia(alnoTorListActivity, GalleryUtils.findOrCreateFolder(str), str, false, true);
                        break;
                    default:
                        AlnoTorListActivity.launchMedia(alnoTorListActivity, GalleryUtils.findOrCreateFolder(str), str, false, true);
                        break;
                }
        }
        return unit;
    }
}
