package app.gallery.find

import android.graphics.Bitmap
import app.gallery.task.CallbackTask
import app.camera.TaskResultListener
import app.dispatch.CallbackDispatcher
import app.media.tasks.createDetector
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService
import kotlinx.coroutines.CompletableDeferred
import app.detector.DetectorOptions
import app.detector.DetectorWrapper
import app.vision.BitmapInput

suspend fun momentFindCoroutine(
    bitmap: Bitmap,
    service: MomentFindService,
    list: ArrayList<GalleryModel>,
    callback: () -> Unit,
    model: GalleryModel,
) {
    val deferred = CompletableDeferred<Boolean>()
    val input = BitmapInput.fromBitmap(bitmap)
    // Only detections with confidence of at least 0.9 are reported.
    val options = DetectorOptions().apply { this.setMinConfidence(0.9f) }
    val detectorWrapper = DetectorWrapper(options)
    val detector = detectorWrapper.createDetector()
    detector.process(input).addOnSuccessListener(
        TaskResultListener(17, CallbackTask(service, model, deferred, callback, list, 6))
    )
        .addOnFailureListener(CallbackDispatcher(24, service, model, deferred))
    // Nothing here completes deferred; only the success and failure listeners hold it.
    deferred.await()
    // Recycled only after detection has settled, because input was built from this bitmap.
    bitmap.recycle()
    service.searchMoments(list, callback)
}
