/*
 * Holds an index and the editor activity so one object can serve as both a GravityMarker and a
 * SaveRequest callback; getIndex returns the index fixed at construction.
 */
package app.photoedit.task;

import app.editor.text.GravityMarker;
import app.photo.save.SaveRequest;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class PhotoEditIndexedListener implements GravityMarker, SaveRequest {
    public final int index;
    public final PhotoEditActivity activity;

    public PhotoEditIndexedListener(PhotoEditActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /** What the editor does after the save (SaveRequest). */
    @Override
    public final int getIndex() {
        return index;
    }
}
