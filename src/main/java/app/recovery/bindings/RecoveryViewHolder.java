/*
 * Holds a question item's view binding and exposes its root as a plain View. The constructor casts
 * the binding's root to LinearLayoutCompat and throws if that root is null.
 */
package app.recovery.bindings;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.bindings.QuestionAdapterViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RecoveryViewHolder {
    public final QuestionAdapterViewBinding binding;
    public View root;

    public RecoveryViewHolder(QuestionAdapterViewBinding nameSelector) {
        binding = nameSelector;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) nameSelector.rootView;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
        root = linearLayoutCompat;
    }
}
