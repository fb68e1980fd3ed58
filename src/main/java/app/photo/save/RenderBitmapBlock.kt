package app.photo.save

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import app.edit.EditScope
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity

/**
 * Draws the edited picture into a new bitmap at the working copy's size: the photo, with the
 * editor view's layers (strokes, texts and stickers) over the photo's area of the view; the
 * screen around it and the colour picker over it (selector, flag) are left out.
 */
class RenderBitmapBlock(private val editor: ShapeEditor, private val scope: EditScope) {
    fun invoke(): Bitmap {
        val view = editor.editorView
        val photo = (view.context as PhotoEditActivity).originalBitmap!!
        val source = view.mImgSource
        val palette = source.palette!!
        // The photo's area in the view: the palette drawable as its image matrix places it.
        val area = RectF(palette.drawable.bounds)
        palette.imageMatrix.mapRect(area)
        area.offset((source.left + palette.left + palette.paddingLeft).toFloat(), (source.top + palette.top + palette.paddingTop).toFloat())
        val bitmap = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (!scope.transparent) canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(photo, 0f, 0f, null)
        canvas.scale(photo.width / area.width(), photo.height / area.height())
        canvas.translate(-area.left, -area.top)
        source.visibility = View.INVISIBLE
        view.draw(canvas)
        source.visibility = View.VISIBLE
        return bitmap
    }
}
