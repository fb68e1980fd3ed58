package app.editor.actions

import app.gallery.task.GalleryUtils
import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.CoroutineScope

/*
 * The viewer's Kotlin helpers' call forms of its compiled coroutine steps (the Java classes hold
 * the bodies; each runs once on the caller's coroutine), and the scope they launch them on.
 */

internal val mediaScope: CoroutineScope get() = GalleryUtils.mediaScope

internal suspend fun deleteImageContinuation(position: Int, activity: MediaFullScreenActivity, model: GalleryModel) {
    DeleteImageContinuation(position, activity, model, null).invokeSuspend(Unit)
}

internal suspend fun openImageCoroutine(model: GalleryModel, parentModel: GalleryModel?, activity: MediaFullScreenActivity) {
    OpenImageCoroutine(model, parentModel, activity, null).invokeSuspend(Unit)
}

internal suspend fun removeItemCoroutine(position: Int, activity: MediaFullScreenActivity) {
    RemoveItemCoroutine(position, activity, null).invokeSuspend(Unit)
}

internal suspend fun modelEventPostCoroutine(model: GalleryModel) {
    ModelEventPostCoroutine(model, null).invokeSuspend(Unit)
}

internal suspend fun copyResultContinuation(activity: MediaFullScreenActivity) {
    CopyResultContinuation(activity, null).invokeSuspend(Unit)
}

/**
 * The editor's opening after the ad gate cleared: HideBottomActionTask hides the wait overlay the
 * edit tap showed, then opens the editor (the activity's openEditor).
 */
internal suspend fun MediaFullScreenActivity.mediaFullLaunch(position: Int, showDialog: Boolean) {
    HideBottomActionTask(this, position, showDialog, null).invokeSuspend(Unit)
}
