package app.photo.save

import android.view.View
import app.brush.BrushStyle
import app.edit.EditScope
import app.emoji.ViewBinder
import app.gallery.task.GalleryUtils
import com.lanrofen.custom.photoeditor.PhotoEditorView
import kotlinx.coroutines.launch

/**
 * The brush editor over a PhotoEditorView: turns its drawing layer on and off, sets the brush
 * (shapeView, builder and editor name the drawing layer too), and renders and saves the edited
 * picture when a save request is set as its listener.
 */
class ShapeEditor(binder: ViewBinder) {
    val editorView: PhotoEditorView = binder.editorView
    val drawingView: BrushDrawingView = editorView.drawingView
    @JvmField
    val shapeView: BrushDrawingView = drawingView

    @JvmField
    val builder: BrushDrawingView = drawingView

    @JvmField
    val editor: BrushDrawingView = drawingView

    fun setBrushEnabled(enabled: Boolean) {
        drawingView.brushEnabled = enabled
        drawingView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setDrawingEnabled(enabled: Boolean) = setBrushEnabled(enabled)

    fun setActive(active: Boolean) = setBrushEnabled(active)

    fun applyBrushStyle(style: BrushStyle) = drawingView.setCurrentShapeBuilder(style)

    /** Renders the editor view and saves it for the request (SaveBitmapCoroutine). */
    fun setListener(request: SaveRequest) {
        GalleryUtils.ioScope.launch {
            SaveBitmapCoroutine(this@ShapeEditor, EditScope(false), request).run()
        }
    }
}
