package app.callbacks;

import app.ai.upload.NetworkAwareViewModel;
import app.callbacks2.AnalyticsSetup;
import app.flow2.AvatarApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * The magic eraser's module body (EmptyActionLambda kind 0 loads it as the screen starts; the code
 * names it NO_OP): a NetworkAwareViewModel factory over the AI server's service.
 */
public final class Callback {
    public static final Function1<Object, Unit> NO_OP = module -> {
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkAwareViewModel.class), null,
                        (scope, params) -> new NetworkAwareViewModel((AvatarApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null)),
                        Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                (Module) module);
        return Unit.INSTANCE;
    };

    private Callback() {
    }
}
