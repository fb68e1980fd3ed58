package app.helpers

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBindings
import java.io.File

/** View lookups and file URIs for the video player. */
object ViewHelpers {

    /** The view with [id] under [root], or null. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    /** A file path as a URI the player can open (a file: URI; a content: path is parsed as is). */
    @JvmStatic
    fun uriFromPath(context: Context, path: String?): Uri? = when {
        path.isNullOrEmpty() -> null
        path.startsWith("content:") -> Uri.parse(path)
        else -> Uri.fromFile(File(path))
    }
}
