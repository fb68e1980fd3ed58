/*
 * Sets a view's padding from the window insets of mask 135, on only the sides chosen at
 * construction, with each other side set to zero. Returning the consumed value keeps those insets
 * from reaching the view's children.
 */
package app.junk.ui;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final boolean applyLeft;
    public final boolean applyTop;
    public final boolean applyRight;
    public final boolean applyBottom;

    /**
     * Flags come in the order left, top, right, bottom. A false flag forces that side's padding to
     * 0 rather than leaving the old value.
     */
    public InsetsPaddingListener(boolean z, boolean z2, boolean z3, boolean z4) {
        this.applyLeft = z;
        this.applyTop = z2;
        this.applyRight = z3;
        this.applyBottom = z4;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // reading the static field makes sure RemoveJunkActivity is initialized
        int classInit = RemoveJunkActivity.classInit;
        boolean z = this.applyLeft;
        boolean z2 = this.applyTop;
        boolean z3 = this.applyRight;
        boolean z4 = this.applyBottom;
        Intrinsics.checkNotNullParameter(view, "v");
        Insets insets = windowInsets.getInsets(135);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Example: with only applyTop set and a top inset of 63 px, the padding becomes 0, 63, 0,
        // 0, replacing any padding the layout gave.
        view.setPadding(z ? insets.left : 0, z2 ? insets.top : 0, z3 ? insets.right : 0, z4 ? insets.bottom : 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
