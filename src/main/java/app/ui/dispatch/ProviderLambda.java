package app.ui.dispatch;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer a fragment hands to its lazy view model: the fragment itself, whose view
 * model store keeps the view model. Kind 1 is the avatar category page.
 */
public final class ProviderLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ProviderLambda(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
