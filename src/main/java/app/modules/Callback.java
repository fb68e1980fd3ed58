/*
 * A one-argument Kotlin lambda singleton: invoked with a Koin Module, it adds one factory
 * definition to that module and returns Unit.
 */
package app.modules;

import app.callbacks2.AnalyticsSetup;
import app.flow2.AvatarApi;
import app.ai.cartoon.ShareContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * The share screen's Koin module (ShareSetupLambda, as the screen starts; ActionDispatcher kind 1, shareAction): a ShareContext factory
 * over the AI server's service.
 */
public final class Callback extends Lambda implements Function1 {
    public static final Callback INSTANCE = new Callback();

    private Callback() {
        // The arity of 1 matches Function1's single argument, the Module passed to invoke.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind.Factory means each lookup builds a new ShareContext and resolves AvatarApi from the
        // requesting scope at that moment; the definition sits under the root scope qualifier,
        // with no qualifier of its own and no secondary types.
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ShareContext.class), null,
                        (scope, params) -> new ShareContext((AvatarApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null)),
                        Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                (Module) obj);
        return Unit.INSTANCE;
    }
}
