package app.prefs2;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * One holder class for many unrelated roles, chosen by kind. The build keeps kind 9, the crop-ratio
 * row of PickerAdapter (primary = the row layout, secondary = the ratio image, callback = its
 * background image, tertiary = the ratio text) and kind 16, the search's album cell; the other roles wait in pending/ as CameraController2.
 */
public final class CameraController {
    public final int kind;
    public final Object primary;
    public Object secondary;
    public Object callback;
    public Object tertiary;
    public Object label;
    /** Kind 16, a search section's album cell (item_search_sub): its title, count and cover. */
    public Object title, count, thumbnail;

    public CameraController(ViewGroup viewGroup, View view, Object obj, View view2, int i) {
        this.kind = i;
        this.primary = viewGroup;
        this.secondary = view;
        this.callback = obj;
        this.tertiary = view2;
        this.label = view2;
        if (i == 16) {
            this.count = view;
            this.thumbnail = obj;
            this.title = view2;
        }
    }

    public final LinearLayoutCompat getLayout() {
        return (LinearLayoutCompat) primary;
    }
}
