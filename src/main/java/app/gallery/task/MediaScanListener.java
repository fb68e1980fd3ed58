/*
 * Finishes a media-scanner pass for a copy (mode 0) or a move (any other mode). It then either
 * loads the scanned item into the shared model holder or simply completes the signal. In mode 0,
 * value holds the album name; in other modes it holds the destination File, so each caller must
 * pair the mode with the matching type. When an item is loaded, a GalleryModelAction fills the
 * holder and completes the signal. Otherwise the signal completes with true and the holder stays
 * untouched. Items whose album name or parent folder starts with a dot are treated as hidden and
 * are not loaded.
 */
package app.gallery.task;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.gallery.util.MediaUtilsKt;
import app.gallery.util.MediaUtilsKt2;
import app.async.ResultReceiver2;
import app.async.ResultSetter;
import app.lambdas.BitmapHolder;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity                        activity;
    public final BitmapHolder            galleryModel;
    public final ResultReceiver2                         scanCompleteSignal;
    /**
     * Holds a String album name in mode 0 or a File destination in other modes. The wrong type
     * throws ClassCastException in onScanCompleted.
     */
    public final Object                             value;
    public final int                                    mode;

    public MediaScanListener(Object obj, Activity activity, ResultReceiver2 resultReceiver2, BitmapHolder parcelableHolderData, int mode) {
        this.mode                                                       = mode;
        this.value                                                      = obj;
        this.activity                                                   = activity;
        this.scanCompleteSignal                                         = resultReceiver2;
        this.galleryModel                                               = parcelableHolderData;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        String albumName2;
        Activity activity;
        switch (this.mode) {
            case 0:
                albumName2 = (String) this.value;
                activity = this.activity;
                ResultReceiver2 resultReceiver2 = this.scanCompleteSignal;
                BitmapHolder parcelableHolderData = this.galleryModel;
                Intrinsics.checkNotNullParameter(albumName2, "$albumName");
                Intrinsics.checkNotNullParameter(activity, "$this_copyMedia");
                Intrinsics.checkNotNullParameter(resultReceiver2, "$scanCompleteSignal");
                Intrinsics.checkNotNullParameter(parcelableHolderData, "$galleryModel");
                // An album is hidden when its name starts with a dot. For example, ".private" is
                // hidden, "Camera" is not, and an empty name is not.
                boolean isHidden = albumName2.length() > 0 && StringsKt.startsWith(albumName2, ".", false) ? true:false;;
                // A null uri leaves nothing to load, so this path, like the hidden case, just
                // completes the signal with true.
                if (uri != null && !isHidden) {
                    MediaUtilsKt2.loadMediaFromUri(activity, uri, null, new GalleryModelAction(parcelableHolderData, resultReceiver2, 0));
                    break;
                } else {
                    ((ResultSetter) resultReceiver2).complete(Boolean.TRUE);
                    break;
                }
            // Any mode other than 0 reaches this branch.
            default:
                File file = (File) this.value;
                Activity activity2 = this.activity;
                ResultReceiver2 resultReceiver22 = this.scanCompleteSignal;
                BitmapHolder parcelableHolderData2 = this.galleryModel;
                Intrinsics.checkNotNullParameter(file, "$destFile");
                Intrinsics.checkNotNullParameter(activity2, "$this_moveMedia");
                Intrinsics.checkNotNullParameter(resultReceiver22, "$scanCompleteSignal");
                Intrinsics.checkNotNullParameter(parcelableHolderData2, "$galleryModel");
                // Here the null-uri check comes before the hidden test. Both failures lead to
                // completing the signal with true.
                if (uri != null) {
                    // Hiding depends on the name of the destination's parent folder. For example,
                    // /x/.secret/a.jpg is hidden, /x/Photos/a.jpg is not, and a file with no
                    // parent counts as visible.
                    File parentFile = file.getParentFile();
                    String parentName = parentFile != null? parentFile.getName():null;
                    if (parentName != null && StringsKt.startsWith(parentName, ".", false)) {
                        ((ResultSetter) resultReceiver22).complete(Boolean.TRUE);
                        break;
                    } else {
                        MediaUtilsKt2.loadMediaFromUri(activity2, uri, null, new GalleryModelAction(parcelableHolderData2, resultReceiver22, 2));
                        break;
                    }
                } else {
                    ((ResultSetter) resultReceiver22).complete(Boolean.TRUE);
                    break;
                }
        }
    }
}
