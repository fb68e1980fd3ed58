package app.album.task

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryBinding

// The memories tab's views in its GalleryBinding (kind 14, built in ExploreStoriesFragment.onCreateView):
// items = the FrameLayout root, partner = the empty layout, webView = the explore story list,
// scripts = the progress overlay, idMap / resource = the two shimmers, secondary = the story list.

val GalleryBinding.root: View get() = items as View

/** The empty layout of the memories tab. */
val GalleryBinding.header: LinearLayoutCompat get() = partner as LinearLayoutCompat

/** The explore story list (month stories), shown once they are loaded. */
val GalleryBinding.footer: RecyclerView get() = webView as RecyclerView

val GalleryBinding.progressBar: FrameLayout get() = scripts as FrameLayout
