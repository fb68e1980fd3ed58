package app.album.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.imageview.ShapeableImageView
import com.selvenor.custom.SquareCardLayout
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * The views of one home album cell (item_grid_square_album, the layout of the shared
 * AlbumGridItemBinding's variant 2, which waits on other parts' views) under the names AlbumAdapter
 * binds: albumTitle is the title, titleCount the item count under it, albumCount the "n+" badge of
 * the other-albums collage.
 */
class AlbumGridViews(val root: LinearLayoutCompat) {
    val albumCount: AppCompatTextView = find(R.id.albumCount)
    val albumType: AppCompatImageView = find(R.id.albumType)
    val bottomVerticalDivider: View = find(R.id.bottomVerticalDivider)
    val titleCount: AppCompatTextView = find(R.id.count)
    val mainLayout: SquareCardLayout = find(R.id.mainLayout)
    val otherLayout: SquareCardLayout = find(R.id.otherLayout)
    val otherThumb1: ShapeableImageView = find(R.id.otherThumb1)
    val otherThumb2: ShapeableImageView = find(R.id.otherThumb2)
    val otherThumb3: ShapeableImageView = find(R.id.otherThumb3)
    val otherThumb4: ShapeableImageView = find(R.id.otherThumb4)
    val otherThumb4Cover: FrameLayout = find(R.id.otherThumb4Cover)
    val selected: AppCompatImageView = find(R.id.selected)
    val thumbnail: ShapeableImageView = find(R.id.thumbnail)
    val albumTitle: AppCompatTextView = find(R.id.title)
    val topVerticalDivider: View = find(R.id.topVerticalDivider)

    private fun <T : View> find(id: Int): T = root.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        /** Inflates the cell without attaching it; parent only gives the layout params. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AlbumGridViews =
            AlbumGridViews(inflater.inflate(R.layout.item_grid_square_album, parent, false) as LinearLayoutCompat)
    }
}
