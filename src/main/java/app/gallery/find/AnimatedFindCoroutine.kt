/*
 * Works out one gallery item's animation type, saves it through the image DAO and posts an
 * AnimatedGalleryEvent with the running task count and list size. It then calls the service's
 * searchAnimated with the same list and callback. A failure stores type 2, reports the item as not
 * animated and leaves taskCount unchanged.
 */
package app.gallery.find

import app.concurrent.EventBus
import app.gallery.event.AnimatedGalleryEvent
import app.gallery.task.GalleryUtils
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService
import kotlinx.coroutines.CompletableDeferred

suspend fun animatedFindCoroutine(
    model: GalleryModel,
    service: AnimatedFindService,
    list: ArrayList<GalleryModel>,
    callback: () -> Unit,
) {
    val deferred = CompletableDeferred<Boolean>()
    try {
        val imageAnimated =
            GalleryUtils.getImageAnimationType(model.mediaType, model.filePath)
        // Only a type of exactly 1 counts as animated in the event below.
        service.database?.imageDao()?.updateOrientation(imageAnimated, model.id)
        EventBus.get()
            .post(AnimatedGalleryEvent(model, service.taskCount, list.size, imageAnimated == 1))
        service.taskCount++
        deferred.complete(true)
    } catch (e: Exception) {
        println(e.message)
        service.database?.imageDao()?.updateOrientation(2, model.id)
        EventBus.get()
            .post(AnimatedGalleryEvent(model, service.taskCount, list.size, false))
        deferred.complete(true)
    }
    // Both branches complete the deferred before this point, so this await returns without
    // suspending.
    deferred.await()
    service.searchAnimated(list, callback)
}
