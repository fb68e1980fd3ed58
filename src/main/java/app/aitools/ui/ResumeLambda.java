package app.aitools.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The quote tab's theme on resume, as the after-call screen picks its own (CallEndCoroutine):
 * the caller theme setting 1 is light and 2 dark; any other value follows the system's night
 * mode. The light theme sets the light background; the dark one keeps the layout's own.
 */
public final class ResumeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuoteFragment fragment;

    public ResumeLambda(QuoteFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumeLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ResumeLambda coroutine = (ResumeLambda) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        QuoteFragment quoteFragment = this.fragment;
        if (!quoteFragment.isAdded() || quoteFragment.binding == null || quoteFragment.preferences == null) {
            return Unit.INSTANCE;
        }
        int themeSetting = quoteFragment.preferences.getThemeSetting();
        boolean light;
        if (themeSetting == 1) {
            light = true;
        } else if (themeSetting == 2) {
            light = false;
        } else {
            light = quoteFragment.getThemeMode(quoteFragment.requireContext()) != 2;
        }
        if (light) {
            QuoteFragment.applyLightBackground(quoteFragment);
        }
        return Unit.INSTANCE;
    }
}
