/*
 * A read request loads state only when the current state-flow value matches the expected marker,
 * and other reads return quietly; update requests go to handleUpdate.
 */
package app.flow

suspend fun PlaceholderUtil.StateCollector(action: AlbumClickListener) {
    if (action is ReadRequest) {
        val item = this.stateFlow.value
        if (item is DataState) {
            return
        }
        if (item is ErrorState) {
            // An error state allows loading only when it is the exact instance the request
            // carries.
            if (item !== action.AlbumRecyclerCallback) {
                return
            }
        } else if (item != NotificationClickRecord.AlbumRecyclerCallback) {
            // Reading in a final state throws instead of returning.
            if (item is FinalState) {
                throw IllegalStateException("Can't read in final state.")
            }
            return
        }
        loadState()
    } else if (action is UpdateRequest) {
        PlaceholderUtil.handleUpdate(this, action)
    }
}
