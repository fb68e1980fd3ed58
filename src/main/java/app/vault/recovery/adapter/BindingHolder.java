package app.vault.recovery.adapter;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.bindings.QuestionAdapterViewBinding;
import app.internal.NullChecks;

/**
 * Requires the binding root to be a LinearLayoutCompat; any other root type fails the cast.
 */
public final class BindingHolder {
    public final QuestionAdapterViewBinding binding;
    public View root;

    public BindingHolder(QuestionAdapterViewBinding binding) {
        this.binding = binding;
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        NullChecks.checkNotNullWithName(root, "getRoot(...)");
        this.root = root;
    }
}
