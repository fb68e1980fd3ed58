package app.di2;

import app.fenrotec.FilterEditorViewModel;
import app.ads.AdManager;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A module lambda that registers one view-model definition on the Module it is applied to.
 * Variant 0 registers FilterEditorViewModel, and any other value registers AdManager.
 */
public final class AppModuleDefinition2 extends Lambda implements Function1 {
    public static final AppModuleDefinition2 FIRST_MODULE;
    public static final AppModuleDefinition2 SECOND_MODULE;
    public final int variant;

    public AppModuleDefinition2(int variant) {
        super(1);
        this.variant = variant;
    }

    static {
        AppModuleDefinition2 appModuleDefinition;
        AppModuleDefinition2 appModuleDefinition2;
        appModuleDefinition = new AppModuleDefinition2(0);
        FIRST_MODULE = appModuleDefinition;
        appModuleDefinition2 = new AppModuleDefinition2(1);
        SECOND_MODULE = appModuleDefinition2;
    }

    /**
     * Both branches use the default qualifier and Kind.Factory, so the branches differ
     * only in the class and the factory. Keep them paired: VIEW_MODEL builds FilterEditorViewModel
     * and VIEW_MODEL_ALT builds AdManager.
     */
    public final void defineModule(Module eventKey) {
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        int i = this.variant;
        switch (i) {
            case 0:
                // The null check runs before the definition is built, so a null key registers
                // nothing.
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FilterEditorViewModel.class), null, ViewModelDefinitions2.VIEW_MODEL, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
                AnalyticsSetup.register(definition, eventKey);
                return;
            default:
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                BeanDefinition definition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdManager.class), null, ViewModelDefinitions2.VIEW_MODEL_ALT, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
                AnalyticsSetup.register(definition2, eventKey);
                return;
        }
    }

    /**
     * Returns Unit.INSTANCE to satisfy Function1. A payload that is not an Module throws
     * ClassCastException before anything is registered.
     */
    @Override
    public final Object invoke(Object payload0) {
        Object obj = payload0;
        int i = this.variant;
        switch (i) {
            case 0:
                Module eventKey = (Module) obj;
                defineModule(eventKey);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                Module eventKey2 = (Module) obj;
                defineModule(eventKey2);
                Unit unit22 = Unit.INSTANCE;
                return unit22;
        }
    }
}
