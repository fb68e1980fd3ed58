/*
 * Loads the initial state from the store and reports it, then keeps reloading items and follows
 * the tracked one by its state until no item is active, then reports completion.
 */
package app.gallery.actions

import app.continuation.StateLoader
import app.input.Dispatcher
import app.input.ItemStore
import app.input.NoOpListener
import app.query.CursorUtil
import kotlin.jvm.internal.Ref
import app.state.ScanStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemSyncer(
    private val verbose: Boolean,
    private val onLoaded: Function1<NoOpListener, Unit>,
    private val scope: CoroutineScope,
    private val onUpdate: Function1<NoOpListener, Unit>,
    private val onDone: Function1<NoOpListener, Unit>,
    private val timeoutMillis: Long,
) : suspend (ItemStore) -> Unit {
    override suspend fun invoke(store: ItemStore) {
        val dispatcher = Dispatcher.Main
        var current = StateLoader.load(store, verbose, dispatcher)
        onLoaded.invoke(current)

        val stats = ScanStats()
        stats.state = current.state

        // Shared with the launched AlbumClickHandler; updates are reported only while it is true.
        val scanState = Ref.BooleanRef()
        scope.launch(block = AlbumClickHandler(timeoutMillis, scanState))

        // Follow the tracked item through each update until no item is active
        var items = store.loadItems(dispatcher).items
        while (true) {
            // An empty list counts as none active, so items.last() never runs on an empty list.
            if (items.none { it.active }) {
                onDone.invoke(current)
                return
            }
            val sourceState = stats.state
            // Tracks the item whose state matches the last one seen, falling back to the last
            // item.
            val target = items.firstOrNull { CursorUtil.matches(it.state, sourceState) }
                ?: items.last()
            current = target
            stats.state = target.state

            if (scanState.element) {
                onUpdate.invoke(current)
            }

            items = store.loadItems(dispatcher).items
        }
    }
}
