/*
 * Wraps a no-argument Kotlin function that opens the media list screen for a folder path. When
 * invoked, it resolves the folder with GalleryUtils.findOrCreateFolder and wraps the result in a
 * File. It passes that File, the original path and two fixed flags to
 * MediaListActivity.startMediaList. The mode field is switched on, but every branch makes that
 * same call, and invoke always returns Unit.
 */
package app.medialist.actions;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

public final class LaunchMediaListAction extends Lambda implements Function0 {
    public final int mode;
    public final String path;
    public final MediaListActivity activity;

    public LaunchMediaListAction(String path, MediaListActivity activity, int mode) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
        super(0);
        this.mode = mode;
        this.path = path;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Mode 0 and any other value reach an identical call, so the mode passed in does not
        // change what opens.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        MediaListActivity.startMediaList(activity, new File(GalleryUtils.findOrCreateFolder(path)), path, false, true);
                        break;
                    default:
                        MediaListActivity.startMediaList(activity, new File(GalleryUtils.findOrCreateFolder(path)), path, false, true);
                        break;
                }

                return unit;
            default:
                switch (this.mode) {
                    case 0:
                        MediaListActivity.startMediaList(activity, new File(GalleryUtils.findOrCreateFolder(path)), path, false, true);
                        break;
                    default:
                        MediaListActivity.startMediaList(activity, new File(GalleryUtils.findOrCreateFolder(path)), path, false, true);
                        break;
                }

                return unit;
        }
    }
}
