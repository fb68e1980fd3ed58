/*
 * Opens the folder at path in the all-media fragment through AllMediaFragment.openFolder, passing
 * GalleryUtils.folderNameOf(path) as the name together with the path and the flags false and true.
 */
package app.album.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class OpenFolderAction extends Lambda implements Function0 {
    /**
     * Stored and switched on twice, but every branch makes the same openFolder call, so any value
     * gives the same result.
     */
    public final int label;
    public final String path;
    public final AllMediaFragment fragment;

    public OpenFolderAction(String str, AllMediaFragment allMediaFragment, int i) {
        super(0);
        this.label = i;
        this.path = str;
        this.fragment = allMediaFragment;
    }

    /**
     * Returns Unit after one openFolder call; nothing is cached, so each invocation opens the
     * folder again.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.path;
        AllMediaFragment allMediaFragment = this.fragment;
        switch (this.label) {
            case 0:
                switch (this.label) {
                    case 0:
                        AllMediaFragment.openFolder(allMediaFragment, GalleryUtils.folderNameOf(str), str, false, true);
                        break;
                    default:
                        AllMediaFragment.openFolder(allMediaFragment, GalleryUtils.folderNameOf(str), str, false, true);
                        break;
                }
                return unit;
            default:
                switch (this.label) {
                    case 0:
                        AllMediaFragment.openFolder(allMediaFragment, GalleryUtils.folderNameOf(str), str, false, true);
                        break;
                    default:
                        AllMediaFragment.openFolder(allMediaFragment, GalleryUtils.folderNameOf(str), str, false, true);
                        break;
                }
                return unit;
        }
    }
}
