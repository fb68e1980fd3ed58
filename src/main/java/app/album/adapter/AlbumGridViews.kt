package app.album.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.crop.binding.AlbumGridItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.selvenor.custom.SquareCardLayout

/**
 * The views of one home album cell (item_grid_square_album, the variant-2 slots of the shared
 * AlbumGridItemBinding) under the names AlbumAdapter binds: albumTitle is the title, titleCount
 * the item count under it, albumCount the "n+" badge of the other-albums collage.
 */
class AlbumGridViews(val binding: AlbumGridItemBinding) {
    val root: LinearLayoutCompat = binding.root
    val albumCount: AppCompatTextView = binding.count as AppCompatTextView
    val albumType: AppCompatImageView = binding.albumType
    val bottomVerticalDivider: View = binding.mainLayout
    val titleCount: AppCompatTextView = binding.extraView as AppCompatTextView
    val mainLayout: SquareCardLayout = binding.bottomDivider as SquareCardLayout
    val otherLayout: SquareCardLayout = binding.countLabel as SquareCardLayout
    val otherThumb1: ShapeableImageView = binding.otherLayout as ShapeableImageView
    val otherThumb2: ShapeableImageView = binding.thumbnail as ShapeableImageView
    val otherThumb3: ShapeableImageView = binding.titleLabel as ShapeableImageView
    val otherThumb4: ShapeableImageView = binding.otherThumbs as ShapeableImageView
    val otherThumb4Cover: FrameLayout = binding.otherThumbCover as FrameLayout
    val selected: AppCompatImageView = binding.selected as AppCompatImageView
    val thumbnail: ShapeableImageView = binding.grid as ShapeableImageView
    val albumTitle: AppCompatTextView = binding.albumTitle as AppCompatTextView
    val topVerticalDivider: View = binding.topDivider as View
}
