/*
 * Toggles one junk category's checked state on a tap and pushes it down to the items. The position
 * picks a category key, and that key selects both the item list in dataMap and the flag in
 * checkedStates. After every item's isChecked is set, the row adapter, the category size, the
 * header views and the total are refreshed in that order. The tapped view itself is never read.
 */
package app.coroutine2;

import android.view.View;

import java.util.ArrayList;

import app.album.adapter2.ItemHolder;
import app.album.adapter2.JunkAdapter;
import app.album.adapter2.JunkCategoryAdapter;
import app.gallery.GalleryBinding;
import app.model3.ApkFileData;
import app.model3.AppCacheData;
import app.model3.EmptyFolderData;
import app.model3.OldDocumentData;
import app.model3.TempFileData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A junk group's check icon: flips the group's state and gives every item of the group the same
 * flag (set = kept, clear = to be removed), then redraws the group's rows and header and tells the
 * screen the new total.
 */
public final class ItemCheckListener extends Lambda implements Function1 {
    public final JunkCategoryAdapter adapter;
    public final int position;
    public final GalleryBinding header;
    public final ItemHolder holder;
    public final JunkAdapter rows;

    /**
     * super(1) declares the lambda's arity of one argument, which matches Function1.
     */
    public ItemCheckListener(JunkCategoryAdapter adapter, int position, GalleryBinding header, ItemHolder holder, JunkAdapter rows) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.header = header;
        this.holder = holder;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object view) {
        int category = ((Number) adapter.categories.get(position)).intValue();
        ArrayList items = (ArrayList) adapter.dataMap.get(category);
        // An empty or missing group returns before the flag flips, so its stored state stays as it
        // was.
        if (items == null || items.isEmpty()) {
            return Unit.INSTANCE;
        }
        // A missing entry counts as not set, so the first tap stores true, and a stored true
        // becomes false on the next tap.
        boolean keep = !Boolean.TRUE.equals(adapter.checkedStates.get(category));
        adapter.checkedStates.put(category, keep);
        // Items of any type other than these five are left unchanged.
        for (Object item : items) {
            if (item instanceof ApkFileData) {
                ((ApkFileData) item).isChecked = keep;
            } else if (item instanceof OldDocumentData) {
                ((OldDocumentData) item).isChecked = keep;
            } else if (item instanceof AppCacheData) {
                ((AppCacheData) item).isChecked = keep;
            } else if (item instanceof TempFileData) {
                ((TempFileData) item).isChecked = keep;
            } else if (item instanceof EmptyFolderData) {
                ((EmptyFolderData) item).isChecked = keep;
            }
        }
        // rows may be null; then only the sizes and the header are refreshed.
        if (rows != null) {
            rows.notifyDataSetChanged();
        }
        adapter.calculateCategorySize(category);
        adapter.updateItemViews(header, category, holder, false);
        adapter.calculateTotalSize();
        return Unit.INSTANCE;
    }
}
