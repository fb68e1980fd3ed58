package app.callback

import com.selvenor.model.GalleryModel

/**
 * Predicate for removeAll over media lists: true for a model whose file path is one of paths.
 * mode is the caller's variant number (the vault media screen passes 4).
 */
class PathListFilter(val paths: List<String>, val mode: Int) : (GalleryModel) -> Boolean {
    private val pathSet = HashSet(paths)

    override fun invoke(model: GalleryModel): Boolean = model.filePath in pathSet
}
