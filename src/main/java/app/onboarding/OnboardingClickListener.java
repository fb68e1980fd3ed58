package app.onboarding;

import android.view.View;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several screens; target is cast according to actionId. Id 4, the
 * in-app picker's close button, is here; the other screens' ids are OnboardingClickListener2.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public OnboardingClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.actionId) {

            case 4: {
                InternalSelectMediaActivity activity = (InternalSelectMediaActivity) this.target;
                int i5 = InternalSelectMediaActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finishWithTransition();
                break;
            }
        }
    }
}
