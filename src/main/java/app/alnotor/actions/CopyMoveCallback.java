package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The animated list's copy (mode 0) or move (mode 1) into the chosen album, run once the SD card's
 * tree is granted (AlnoTorResultHandler resumes it through the tree picker): the album and its
 * folder are kept on the screen, then AlnoTorAction does the work.
 */
public final class CopyMoveCallback extends Lambda implements Function0 {
    public final AlnoTorListActivity activity;
    public final boolean onlyMediaFiles;
    public final String destinationPath;
    public final String destinationName;
    public final boolean hiddenDirectories;
    public final int mode;

    public CopyMoveCallback(AlnoTorListActivity activity, boolean onlyMediaFiles, String destinationPath, String destinationName,
            boolean hiddenDirectories, int mode) {
        super(0);
        this.activity = activity;
        this.onlyMediaFiles = onlyMediaFiles;
        this.destinationPath = destinationPath;
        this.destinationName = destinationName;
        this.hiddenDirectories = hiddenDirectories;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        activity.onlyMediaFilesCheck = onlyMediaFiles;
        activity.isHiddenDirectories = hiddenDirectories;
        new AlnoTorAction(activity, true, destinationPath, destinationName, false, mode).invoke();
        return Unit.INSTANCE;
    }
}
