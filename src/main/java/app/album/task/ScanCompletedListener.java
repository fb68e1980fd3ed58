/*
 * Media-scanner callback that clears the owning fragment's pendingLoad when a scan finishes; id 0
 * and every other id do the same, and the path and URI are not used.
 */
package app.album.task;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int id;
    public final AlbumsFragment owner;

    public ScanCompletedListener(AlbumsFragment albumsFragment, int id) {
        this.id = id;
        this.owner = albumsFragment;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Any id other than 0 falls to the default branch, which has the same effect.
        switch (this.id) {
            case 0:
                AlbumsFragment albumsFragment = this.owner;
                albumsFragment.pendingLoad = false;
                return;
            default:
                AlbumsFragment albumsFragment2 = this.owner;
                albumsFragment2.pendingLoad = false;
                return;
        }
    }
}
