package app.gallery.result;

import androidx.fragment.app.FragmentActivity;

/**
 * The image source dialog's permission checker: the host activity (value) that camera permission
 * checks run against (the activity form, kind 3, of the merged app.wrapper.MultiTypeHolder).
 */
public final class SourcePicker {
    public final Object value;

    public SourcePicker(FragmentActivity value) {
        this.value = value;
    }
}
