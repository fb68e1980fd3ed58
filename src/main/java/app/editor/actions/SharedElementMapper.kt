package app.editor.actions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.Fragment

/**
 * Shared-element callback of a screen that opens or returns from the media viewer. [owner] is the
 * screen (an Activity, or a Fragment such as the photos tab, kind 3). When the transition maps its
 * names, each name is matched to the view of [owner] that currently carries that transition name
 * (the grid cells set shared_image_transition with their position), so the image flies back to the
 * cell it came from even after the list has scrolled.
 */
class SharedElementMapper(val owner: Any, val kind: Int) : SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val root: View = when (owner) {
            is Fragment -> owner.view
            is Activity -> owner.window?.decorView
            else -> null
        } ?: return
        for (name in names) {
            val view = findByTransitionName(root, name) ?: continue
            sharedElements[name] = view
        }
    }

    private fun findByTransitionName(view: View, name: String): View? {
        if (view.transitionName == name && view.isShown) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findByTransitionName(view.getChildAt(i), name)?.let { return it }
            }
        }
        return null
    }
}
