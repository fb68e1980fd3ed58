package ai.avatar.sub;

import com.selvenor.model.Model;
import com.selvenor.model.WelraTroCategoryResponse;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Column spans of the avatar category page's pack grid (the avatar branch of ItemSpanLookup,
 * variant 0): the first position banner and the first top banner span the page's MAX_SPAN_STATE
 * columns, every other row takes one.
 */
public final class AvatarPackSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object target;

    public AvatarPackSpanLookup(WelraTroSubFragment target) {
        this.target = target;
    }

    @Override
    public final int getSpanSize(int position) {
        Object obj;
        WelraTroSubFragment fragment = (WelraTroSubFragment) this.target;
        ArrayList<Model> arrayList = fragment.items;
        int i = fragment.MAX_SPAN_STATE;
        // Only the first PositionBanner and the first TopBanner are widened to
        // MAX_SPAN_STATE. Later banners of the same type, and every other item, take one
        // column.
        if (arrayList != null) {
            // first position banner, or null when there is none
            Iterator<Model> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Model next = it.next();
                    if (next instanceof WelraTroCategoryResponse.PositionBanner) {
                        obj = next;
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            // With no banner obj is null, and indexOf(null) returns -1 unless the list
            // holds a null element, so normally nothing is widened here.
            if (position == arrayList.indexOf((Model) obj)) {
                return i;
            }
        }
        ArrayList<Model> list2 = fragment.items;
        // A null list gives every position one column.
        if (list2 == null) {
            return 1;
        }
        // first top banner, or null when there is none
        Iterator<Model> it2 = list2.iterator();
        while (true) {
            if (it2.hasNext()) {
                Model next2 = it2.next();
                if (next2 instanceof WelraTroCategoryResponse.TopBanner) {
                    obj = next2;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        if (position != list2.indexOf((Model) obj)) {
            return 1;
        }
        return i;
    }
}
