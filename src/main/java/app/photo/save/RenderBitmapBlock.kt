package app.photo.save

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.edit.EditScope

/** Draws the editor view (picture, strokes and stickers) into a new bitmap of its size. */
class RenderBitmapBlock(private val editor: ShapeEditor, private val scope: EditScope) {
    fun invoke(): Bitmap {
        val view = editor.editorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (!scope.transparent) canvas.drawColor(Color.BLACK)
        view.draw(canvas)
        return bitmap
    }
}
