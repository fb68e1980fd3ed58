package app.callbacks

/**
 * Per-item callback of a batch job over selected media, on [list], the grouped snapshot the
 * finished job then shows (the photos tab: kind 3 delete, 4 hide or move). With one argument the
 * handled item leaves the list, and a date header left with no item under it goes too; with two
 * (a move: the old and the new model) the new model takes the old one's place.
 */
class ListCallback(val kind: Int, val list: ArrayList<Any>) : (Any?) -> Unit, (Any?, Any?) -> Unit {
    override fun invoke(item: Any?) {
        val index = list.indexOf(item)
        if (index < 0) return
        list.removeAt(index)
        if (index > 0 && list[index - 1] is String && (index == list.size || list[index] is String)) {
            list.removeAt(index - 1)
        }
    }

    override fun invoke(old: Any?, moved: Any?) {
        val index = list.indexOf(old)
        if (index < 0) return
        if (moved != null) list[index] = moved else invoke(old)
    }
}
