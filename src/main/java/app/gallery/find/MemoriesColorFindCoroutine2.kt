/*
 * Runs up to two analyses of one bitmap for a memory column, color detection on the AsyncTask
 * thread pool and ML Kit image labeling, then waits for both before searching by color. Both
 * ScanState flags and the CompletableDeferred are handed to each pass's callbacks, and a skipped
 * pass marks its own flag found beforehand so the other side can finish alone.
 */
package app.gallery.find

import android.graphics.Bitmap
import android.os.AsyncTask
import app.callbacks2.MemoryColorSaver
import app.camera.TaskResultListener
import app.detector.ColorBitmapHolder
import app.detector.ColorDetectTask
import app.dispatch3.MemoryColorTaskLambda
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import app.scan.ScanState
import com.selvenor.model.GalleryMemoryColorColumn
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService
import kotlinx.coroutines.CompletableDeferred

internal suspend fun memoriesColorFindCoroutine2(
    column: GalleryMemoryColorColumn,
    bitmap: Bitmap,
    service: MemoriesColorFindService,
    columns: ArrayList<GalleryMemoryColorColumn>,
    listener: () -> Unit
) {
    val readColorResult = ScanState()
    val readScanResult = ScanState()
    val resultSetter = CompletableDeferred<Boolean>()
    if (!column.isColorList) {
        val bitmapHolder = ColorBitmapHolder(bitmap)
        ColorDetectTask(
            bitmapHolder,
            MemoryColorSaver(
                service,
                column,
                readColorResult,
                readScanResult,
                resultSetter,
                listener
            )
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmapHolder.bitmap)
    } else {
        // Skipping color detection counts as already reported, so only the labeling side decides
        // completion.
        readColorResult.found = true
    }
    if (!service.colorFlag && !column.isMemories) {
        // ML Kit drops labels scoring under 0.9 confidence, and rotation 0 treats the bitmap as
        // upright.
        ImageLabeling.getClient(
            ImageLabelerOptions.Builder().setConfidenceThreshold(0.9f).build()
        ).run {
            process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(
                    TaskResultListener(
                        16,
                        MemoryColorTaskLambda(
                            service,
                            column,
                            readScanResult,
                            readColorResult,
                            resultSetter,
                            listener,
                            3
                        )
                    )
                )
                .addOnFailureListener(
                    MemoryColorTaskLambda(
                        service,
                        column,
                        readScanResult,
                        readColorResult,
                        resultSetter,
                        6
                    )
                )
                // A client per image: it is closed once its detection has settled.
                .addOnCompleteListener { close() }
        }
    } else {
        readScanResult.found = true
        // With both passes skipped, both flags are set and the wait ends at once; if color
        // detection is running, completion is left to the callbacks holding the deferred.
        if (readColorResult.found) {
            resultSetter.complete(true)
        }
    }
    // Suspends until both the color pass and the scan pass have reported in
    resultSetter.await()
    // Recycled only after the wait, since both passes read this bitmap until they report.
    bitmap.recycle()
    val defaultFlag =
        MemoriesColorFindService.DEFAULT_FLAG
    // Runs once this image has settled, over the whole columns list with the same listener.
    service.searchByColor(columns, listener)
}
