package shared.editactions

import app.photo.widget.OnEditListener
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity

/** The photo editor's listener of its text stickers' edits. */
class PhotoEditListener(val activity: PhotoEditActivity) : OnEditListener
