package app.callbacks

/**
 * Per-item callback of a batch job over selected media (kind 3 delete, 4 hide on the photos tab):
 * each item the job has handled is removed from [list], the grouped snapshot the finished job then
 * shows; a date header left with no item under it goes too.
 */
class ListCallback(val kind: Int, val list: ArrayList<Any>) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val index = list.indexOf(item)
        if (index < 0) return
        list.removeAt(index)
        if (index > 0 && list[index - 1] is String && (index == list.size || list[index] is String)) {
            list.removeAt(index - 1)
        }
    }
}
