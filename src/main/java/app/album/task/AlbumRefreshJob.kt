/*
 * Walks each album's media, giving every item a unique destination under rootPath and passing it
 * to MediaFileUtils.prepareMediaWithDialog, while a progress job is launched for each item on
 * GalleryUtils.mediaScope. The counter, progress and task refs are shared with those jobs and the
 * caller. When the loop ends, whether finished or aborted, resultList is cleared and
 * CopyAlbumsContinuation is launched.
 */
package app.album.task

import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import app.dialog.ProgressNotificationDialog
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import kotlinx.coroutines.delay
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

class AlbumRefreshJob(
    private val resultList: ArrayList<AlbumModel>,
    private val albumModels: ArrayList<AlbumModel>,
    // stop flag shared with the caller
    private val task: BooleanRef,
    private val rootPath: String,
    private val counter: IntRef,
    private val hostFragment: AlbumsFragment,
    private val folderName: String,
    private val coroutineScope: ProgressNotificationDialog,
    private val progress: IntRef,
    private val mediaFiles: ArrayList<GalleryModel>,
    private val replaceExisting: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // Launched by AlbumCopyAction as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(500L)

        // albIdx counts from one, so capturedIdx = albIdx - 1 gives the zero-based position of the
        // current album, for example 0 for the first.
        var albIdx = 0
        var aborted = false

        // A set stop flag or an album path that no longer exists ends the whole walk, not just
        // that album, while albums with empty data are skipped.
        for (album in albumModels) {
            albIdx++

            if (task.element || !File(album.path).exists()) { aborted = true; break }
            if (album.data.isEmpty()) continue

            for (media in album.data) {
                // The path is computed and counter is raised before the stop check, so on abort
                // counter already includes the item that was not prepared.
                val entry = GalleryUtils.generateUniqueFilePath(rootPath, media.fileName)
                counter.element += 1
                val capturedIdx = albIdx - 1
                // Each item gets its own progress job, which shares progress, counter and
                // mediaFiles with this job.
                launchTask(GalleryUtils.mediaScope,
                    AlbumMoveProgressJob(
                        coroutineScope,
                        progress,
                        counter,
                        mediaFiles,
                        capturedIdx,
                        null
                    )
                )
                if (task.element) { aborted = true; break }
                // Media is prepared only while the fragment is attached; otherwise the item is
                // counted but skipped, and the walk continues.
                if (hostFragment.activity != null && hostFragment.context != null)
                    MediaFileUtils.prepareMediaWithDialog(
                        hostFragment.requireActivity(),
                        hostFragment.requireActivity(),
                        media,
                        entry,
                        folderName
                    )
            }

            // Carries an abort out of the inner loop, whose break leaves only the media loop.
            if (aborted) break
        }

        // Reached on both completion and abort, so the follow-up starts with an empty resultList
        // either way.
        resultList.clear()
        launchTask(GalleryUtils.mediaScope,
            CopyAlbumsContinuation(
                coroutineScope,
                hostFragment,
                mediaFiles,
                replaceExisting,
                folderName,
                rootPath,
                null
            )
        )
    }
}
