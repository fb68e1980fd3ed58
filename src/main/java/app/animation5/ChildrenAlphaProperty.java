/*
 * Animatable property that fades all current children of a ViewGroup together and keeps the last
 * value as a view tag, so reads give back what was set.
 */
package app.animation5;

import android.util.Property;
import android.view.ViewGroup;

import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty childrenAlpha = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override
    public final Object get(Object obj) {
        // A group never set through this property has no tag, so it reads as fully opaque 1.
        Float tag;
        ViewGroup viewGroup = (ViewGroup) obj;
        tag = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        return tag == null ? Float.valueOf(1f) : tag;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        // Only children present at this moment get the alpha; children added later keep their own
        // alpha until set runs again.
        Float f = (Float) obj2;
        ViewGroup viewGroup = (ViewGroup) obj;
        float floatValue = f.floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, f);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}
