/*
 * One-argument lambda bound to an AdManager, with variant choosing its job. Variant 0 is applied
 * to a Koin Module and registers an AdManager factory definition under the root scope qualifier,
 * using a DispatchingLambda over the captured view model as the builder. Any other variant takes a
 * String and posts a fresh empty list to the view model's helper. Both paths return Unit.INSTANCE.
 */
package app.di2;

import java.util.ArrayList;

import app.ads.AdManager;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.dispatch3.DispatchingLambda;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class ResetListAction extends Lambda implements Function1 {
    public final int variant;
    public final AdManager viewModel;

    public ResetListAction(AdManager viewModel, int variant) {
        super(1);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object payload0) {
        switch (this.variant) {
            case 0: {
                // Variant 0 requires a Module payload, or this cast throws ClassCastException.
                Module $this$module = (Module) payload0;
                Intrinsics.checkNotNullParameter($this$module, "$this$module");
                DispatchingLambda dispatchingLambda = new DispatchingLambda(this.viewModel, 21);
                Kind moduleFactory = Kind.Factory;
                KClass classOf = Reflection.getOrCreateKotlinClass(AdManager.class);
                Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // The definition has no extra qualifier, the Factory kind and no secondary types.
                // AnalyticsSetup.register adds it to the module.
                BeanDefinition viewModelDefinition = new BeanDefinition(qualifier, classOf, null, dispatchingLambda, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
                AnalyticsSetup.register(viewModelDefinition, $this$module);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                String it = (String) payload0;
                Intrinsics.checkNotNullParameter(it, "it");
                // A new ArrayList is posted on each call. The String argument is only checked to
                // be non-null and is otherwise unused.
                this.viewModel.helper.postValue(new ArrayList<>());
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
        }
    }
}
