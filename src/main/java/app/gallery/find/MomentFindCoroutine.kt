/*
 * Labels a bitmap with ML Kit at a 0.9 confidence threshold and waits on a deferred handed to the
 * success and failure listeners. It then closes the labeler, recycles the bitmap and calls the
 * service's searchMoments with the same list and callback.
 */
package app.gallery.find

import android.graphics.Bitmap
import app.gallery.task.CallbackTask
import app.camera.TaskResultListener
import app.dispatch.CallbackDispatcher
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService
import kotlinx.coroutines.CompletableDeferred
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions

suspend fun momentFindCoroutine(
    bitmap: Bitmap,
    service: MomentFindService,
    list: ArrayList<GalleryModel>,
    callback: () -> Unit,
    model: GalleryModel,
) {
    val deferred = CompletableDeferred<Boolean>()
    // Rotation 0 passes the bitmap to the labeler unrotated.
    val input = InputImage.fromBitmap(bitmap, 0)
    val options = ImageLabelerOptions.Builder().setConfidenceThreshold(0.9f).build()
    val detector = ImageLabeling.getClient(options)
    // The deferred is never completed in this function, so the await below depends on one of these
    // listeners completing it.
    detector.process(input).addOnSuccessListener(
        TaskResultListener(17, CallbackTask(service, model, deferred, callback, list, 6))
    )
        .addOnFailureListener(CallbackDispatcher(24, service, model, deferred))
    try {
        deferred.await()
    } finally {
        // Closing in finally releases the labeler even when the await is cancelled or throws.
        detector.close()
    }
    bitmap.recycle()
    service.searchMoments(list, callback)
}
