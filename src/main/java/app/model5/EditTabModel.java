/*
 * Immutable model of an edit tab that holds an image int, a name and a type, and is compared field
 * by field.
 */
package app.model5;

import app.PathUtils.EventNameBuilder;
import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EditTabModel {
    public final int image;
    public final String tabName;
    public final int tabType;

    public EditTabModel(int image, String tabName, int tabType) {
        this.image = image;
        this.tabName = tabName;
        this.tabType = tabType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditTabModel)) return false;
        EditTabModel editTabModel = (EditTabModel) other;
        // tabName is compared with Intrinsics.areEqual, so two null names count as equal; image
        // and tabType must also match.
        if (this.image == editTabModel.image && Intrinsics.areEqual(this.tabName, editTabModel.tabName)) {
            return this.tabType == editTabModel.tabType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts from image × 31, folds in tabName through HashUtils.combineHash with 31,
        // then adds tabType, so it covers all three fields that equals checks.
        return Integer.hashCode(this.tabType) + HashUtils.combineHash(this.tabName, Integer.hashCode(this.image) * 31, 31);
    }

    public String toString() {
        return EventNameBuilder.appendField(new StringBuilder("EditTabModel(image=").append(this.image).append(", tabName=").append(this.tabName).append(", tabType="), this.tabType, ")");
    }
}
