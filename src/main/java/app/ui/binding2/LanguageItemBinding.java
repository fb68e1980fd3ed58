/*
 * Binds a language row. bindings() collects the row's views into a seven-slot array, and the
 * constructor hands those slots to LanguageBindingBase and clears their tags. It then registers
 * itself on the root view and runs a first binding pass before returning.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

public final class LanguageItemBinding extends LanguageBindingBase {
    /**
     * Shared by every instance; it keys three view ids to slots 4, 5 and 6 of the array that
     * bindings() returns.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ll_avatar, 4);
        viewIdMap.put(R.id.iv_image_flag, 5);
        viewIdMap.put(R.id.tv_image_flag, 6);
    }

    public LanguageItemBinding(View root) {
        this(root, bindings(root));
    }

    private LanguageItemBinding(View view, Object[] views) {
        // Slot layout: 5 is the check icon, 3 the flag icon, 6 the name, 1 the code and 2 the
        // subtitle. Slot 0 is the root ConstraintLayout and slot 4 the avatar layout.
        super(view, (AppCompatImageView) views[5], (AppCompatImageView) views[3], (TextView) views[6], (AppCompatTextView) views[1], (AppCompatTextView) views[2]);
        RelativeLayout avatarLayout = (RelativeLayout) views[4];
        this.flagIcon.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.codeText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so getTag with that key
        // returns it later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        executeBindings();
    }

    private static Object[] bindings(View view) {
        Object[] views = new Object[7];
        mapBindings(view, views, viewIdMap, true);
        return views;
    }
}
