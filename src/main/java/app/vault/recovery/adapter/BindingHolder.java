/*
 * Keeps a question-list item's view binding together with its root layout, which the constructor
 * reads once and checks is non-null.
 */
package app.vault.recovery.adapter;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.bindings.QuestionAdapterViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BindingHolder {
    public final QuestionAdapterViewBinding binding;
    public View root;

    public BindingHolder(QuestionAdapterViewBinding binding) {
        this.binding = binding;
        // The root must be a LinearLayoutCompat, or this cast throws.
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.root = root;
    }
}
