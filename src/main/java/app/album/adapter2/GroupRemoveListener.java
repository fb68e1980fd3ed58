/*
 * Click function for a category row of JunkCategoryAdapter. It looks up the category id stored at
 * a fixed position and toggles that category's expanded state only when the owner's dataMap holds
 * a non-empty list for it. invoke casts the argument to a View, runs onClick and returns Unit.
 * Both variant values behave the same.
 */
package app.album.adapter2;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupRemoveListener extends Lambda
implements Function1 {
    public final JunkCategoryAdapter owner;
    /**
     * Index into owner.categories, fixed when the listener is created rather than re-read from a
     * holder at click time.
     */
    public final int position;
    public final int variant;

    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                Object category = this.owner.categories.get(this.position);
                Intrinsics.checkNotNullExpressionValue(category, "get(...)");
                // Categories are stored as boxed numbers; the int value is used both as the
                // dataMap key and as the id passed to toggleExpanded.
                int categoryId = ((Number) category).intValue();
                Integer key = categoryId;
                Collection entries = (ArrayList) this.owner.dataMap.get(key);
                // A missing map entry (null) or an empty list leaves the category as it is, so a
                // category with nothing in it cannot be expanded.
                if (entries != null && !entries.isEmpty()) {
                    this.owner.toggleExpanded(categoryId);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                Object category = this.owner.categories.get(this.position);
                Intrinsics.checkNotNullExpressionValue(category, "get(...)");
                int categoryId = ((Number) category).intValue();
                Integer key = categoryId;
                Collection entries = (ArrayList) this.owner.dataMap.get(key);
                if (entries != null && !entries.isEmpty()) {
                    this.owner.toggleExpanded(categoryId);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.variant;
        switch (mode) {
            case 0: {
                View view = (View)object;
                this.onClick(view);
                object = Unit.INSTANCE;
                break;
            }
            default: {
                object = (View)object;
                this.onClick((View)object);
                object = Unit.INSTANCE;
            }
        }
        return object;
    }

    public GroupRemoveListener(JunkCategoryAdapter junkCategoryAdapter, int position, int variant) {
        super(1);
        this.variant = variant;
        this.owner = junkCategoryAdapter;
        this.position = position;
    }
}
