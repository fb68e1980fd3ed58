/*
 * Registers, when called with a Koin Module, one definition for AiRequestViewModel in the root
 * scope. Its builder resolves an AvatarApi from the calling scope and passes it to the
 * constructor.
 */
package app.task;

import app.ai.caption.AiRequestViewModel;
import app.callbacks2.AnalyticsSetup;
import app.flow2.AvatarApi;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * The cloud AI tools screen's Koin module (ProcessStartAction, as the screen starts): an
 * AiRequestViewModel factory over the AI server's service.
 */
public final class Callback extends Lambda implements Function1 {
    /**
     * The lambda keeps no state, so this one instance serves every call.
     */
    public static final Callback INSTANCE = new Callback();

    private Callback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind.Factory makes Koin build a new view model on each lookup. obj must be a Module, or
        // the cast throws ClassCastException.
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AiRequestViewModel.class), null,
                        (scope, params) -> new AiRequestViewModel((AvatarApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null)),
                        Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                (Module) obj);
        return Unit.INSTANCE;
    }
}
