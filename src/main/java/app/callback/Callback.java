package app.callback;

import app.callbacks2.AnalyticsSetup;
import app.flow2.AvatarApi;
import app.like.GenerateState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * The caption screen's Koin module (CallbackEventAction, as the screen starts): a GenerateState
 * factory over the AI server's service.
 */
public final class Callback extends Lambda implements Function1 {
    public static final Callback instance = new Callback();

    private Callback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GenerateState.class), null,
                        (scope, params) -> new GenerateState((AvatarApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null)),
                        Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                (Module) obj);
        return Unit.INSTANCE;
    }
}
