/*
 * Lets a tapped view forward its click to the `groupTwelve` `ConstraintLayout` of a
 * `VaultLockBinding`, so that layout's own click handling runs. Both `clickType` branches do
 * exactly the same thing, so the value passed at construction has no effect on behaviour.
 */
package app.paywall.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.VaultLockBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstraintClickListener extends Lambda implements Function1 {
    public final int clickType;
    public final VaultLockBinding binding;

    /**
     * The `super(1)` call gives the Kotlin `Lambda` an arity of one, matching the single `View`
     * argument `invoke` receives.
     */
    public ConstraintClickListener(VaultLockBinding binding, int clickType) {
        super(1);
        this.clickType = clickType;
        this.binding = binding;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.clickType) {
            case 0:
                View view = (View) obj;
                // A null view throws here before anything is clicked, keeping the Kotlin non-null
                // contract for the `it` parameter.
                Intrinsics.checkNotNullParameter(view, "it");

                VaultLockBinding binding = this.binding;
                ((ConstraintLayout) binding.groupTwelve)
                        .performClick();
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");

                VaultLockBinding vaultLockBinding = this.binding;
                ((ConstraintLayout) vaultLockBinding.groupTwelve)
                        .performClick();
                return Unit.INSTANCE;

        }
    }
}
