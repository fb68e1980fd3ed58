package app.emoji

import android.content.Context
import com.lanrofen.custom.photoeditor.PhotoEditorView

/** What a brush editor (ShapeEditor) is built on: the screen and its editor view. */
class ViewBinder(val context: Context, val editorView: PhotoEditorView)
