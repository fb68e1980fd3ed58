package app.prefs2;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * One holder class for many unrelated roles, chosen by kind. The build keeps kind 9, the crop-ratio
 * row of PickerAdapter (primary = the row layout, secondary = the ratio image, callback = its
 * background image, tertiary = the ratio text); the other roles wait in pending/ as CameraController2.
 */
public final class CameraController {
    public final int kind;
    public final Object primary;
    public Object secondary;
    public Object callback;
    public Object tertiary;
    public Object label;

    public CameraController(ViewGroup viewGroup, View view, Object obj, View view2, int i) {
        this.kind = i;
        this.primary = viewGroup;
        this.secondary = view;
        this.callback = obj;
        this.tertiary = view2;
        this.label = view2;
    }

    public final LinearLayoutCompat getLayout() {
        return (LinearLayoutCompat) primary;
    }
}
