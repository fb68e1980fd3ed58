/*
 * Passes the list, this action and a fixed callback to ListDispatcher.dispatchAll.
 */
package app.flow

import app.animation.ListDispatcher

suspend fun AlbumMoveAction.ListEmitter(collection: List<@JvmSuppressWildcards Any?>) {
    val emitAllCallback = ClickHandler.AlbumRecyclerCallback
    ListDispatcher.dispatchAll(emitAllCallback, collection, this)
}
