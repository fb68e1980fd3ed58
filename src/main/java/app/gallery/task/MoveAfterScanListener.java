/*
 * Bridges a finished media scan to the next step of a move. The constructor sets every field once,
 * and onScanCompleted only reads them. It either forwards the scanned Uri to
 * MediaUtilsKt2.loadMediaFromUri, wrapped with a NoOpListener that carries fileRef and the same
 * signal, or it completes scanCompleteSignal itself.
 */
package app.gallery.task;

import android.app.Activity;
import android.net.Uri;

import com.selvenor.model.GalleryModel;

import app.internal.BitmapHolder;
import app.gallery.util.MediaUtilsKt;
import app.gallery.util.MediaUtilsKt2;
import app.scope.ResultReceiver2;
import app.scope.ResultSetter;
import kotlin.text.StringsKt;

/**
 * Called after MediaScannerConnection.scanFile(…):
 *   • if a Uri was returned and the album name check does not match,
 *     hands the Uri to MediaUtilsKt2.loadMediaFromUri
 *   • otherwise completes ‘scanCompleteSignal’ right away
 */
public final class MoveAfterScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {

    /* ---- injected context ---- */
    public final String             albumName;
    public final Activity           activity;

    public final GalleryModel       item;

    /**
     * Must also be a ResultSetter, because the fallback branch casts it. Any other implementation
     * throws ClassCastException there.
     */
    public final ResultReceiver2    scanCompleteSignal;

    public final BitmapHolder   fileRef;

    public MoveAfterScanListener(String        albumName,
                                 Activity      activity,
                                 GalleryModel  item,
                                 ResultReceiver2 scanCompleteSignal,
                                 BitmapHolder  fileRef) {

        this.albumName           = albumName;
        this.activity            = activity;
        this.item                = item;
        this.scanCompleteSignal  = scanCompleteSignal;
        this.fileRef             = fileRef;
    }

    /* ---------- MediaScannerConnection callback ---------- */
    @Override
    public void onScanCompleted(String scannedPath, Uri scannedUri) {
        // This is true only for a non-empty album name whose last character is a period, matched
        // with ignoreCase false. For example "Trips." gives true, while "Trips" and "" give false.
        boolean advanced = albumName.length() > 0
                && StringsKt.endsWith(
                albumName,
                ".",
                false);

        // The Uri is loaded only when the scanner returned one and the name is not flagged. A null
        // Uri or a flagged name both fall through to setting TRUE, so the signal still completes.
        if (scannedUri != null && !advanced) {
            MediaUtilsKt2.loadMediaFromUri(
                    activity,
                    scannedUri,
                    item,
                    new NoOpListener(
                            fileRef,
                            scanCompleteSignal,
                            1
                    )
            );
        } else {
            ((ResultSetter) scanCompleteSignal).setResult(Boolean.TRUE);
        }
    }
}
