package app.state;

import app.callbacks2.AnalyticsSetup;
import app.tracking.ModelHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Module lambda of a closing AI edit screen (kind 1): declares its view model's API service under
 * a new ModelHolder factory on the given Module, so the next screen gets a fresh holder over the
 * same service.
 */
public final class ViewModelState extends Lambda implements Function1 {
    public final ModelHolder viewModel;
    public final int kind;

    public ViewModelState(ModelHolder viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        ModelHolder holder = this.viewModel;
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ModelHolder.class), null,
                        (scope, params) -> new ModelHolder(holder.avatarApi), Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                module);
        return Unit.INSTANCE;
    }
}
