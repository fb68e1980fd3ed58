/*
 * Coroutine body that paints the caller screen background from the caller theme mode stored in the
 * fragment's preferences. The light case goes through QuoteFragment.applyLightBackground. The dark
 * case sets a colour resource on the binding's extra view directly. When the stored mode is
 * neither, the choice is delegated to the fragment's theme mode for its activity. The preferences
 * and binding must be set before it runs, or it throws.
 */
package app.aitools.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.billing.TaggedWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.imaging.TypedHolder;

// Applies the caller screen background for the saved theme mode (1: default, 2: dark, otherwise by the activity's theme mode).
public final class UpdateBackgroundSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment providing preferences, binding and resources, all read when the body runs.
     */
    public final QuoteFragment fragment;

    public UpdateBackgroundSuspendLambda(QuoteFragment quoteFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = quoteFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per launch, carrying only the fragment.
        return new UpdateBackgroundSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UpdateBackgroundSuspendLambda lambda = (UpdateBackgroundSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TaggedWrapper preferenceHelper = this.fragment.preferences;
        if (preferenceHelper != null) {
            // Read fresh on each run, so a changed preference takes effect the next time this body
            // is launched.
            int callerThemeMode = preferenceHelper.getCallerThemeMode();
            switch (callerThemeMode) {
                case 1:
                    QuoteFragment.applyLightBackground(this.fragment);
                    return Unit.INSTANCE;
                case 2:
                    // extra is cast to ConstraintLayout, so a view of another type there would
                    // throw ClassCastException.
                    TypedHolder typedHolder3 = this.fragment.binding;
                    if (typedHolder3 != null) {
                        ((ConstraintLayout) typedHolder3.extra).setBackgroundColor(this.fragment.getResources().getColor(R.color.callercad_screen_bg_dark));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                default:
                    // The isAdded check guards requireActivity, which throws IllegalStateException
                    // on a detached fragment. When the fragment is not added, no background is set
                    // and Unit is returned.
                    if (this.fragment.isAdded()) {
                        QuoteFragment quoteFragment = this.fragment;
                        FragmentActivity activity = quoteFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        // Only a result of 2 selects dark; any other value, including 1, falls to
                        // the light background.
                        int themeMode = quoteFragment.getThemeMode(activity);
                        switch (themeMode) {
                            case 2:
                                TypedHolder typedHolder = this.fragment.binding;
                                if (typedHolder != null) {
                                    ((ConstraintLayout) typedHolder.extra).setBackgroundColor(this.fragment.getResources().getColor(R.color.callercad_screen_bg_dark));
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            default:
                                QuoteFragment.applyLightBackground(this.fragment);
                                return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
            }
            // Reached after either dark branch breaks out of its switch.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callerPreference");
        throw null;
    }
}
