package app.di2;

import app.ads.AdManager;
import app.fenrotec.FilterEditorViewModel;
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
 * Variant 0 registers FilterEditorViewModel (the photo editor's, loaded as the editor opens), and
 * any other value registers AdManager.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition FIRST_MODULE;
    public static final AppModuleDefinition SECOND_MODULE;
    public final int variant;

    public AppModuleDefinition(int variant) {
        super(1);
        this.variant = variant;
    }

    static {
        FIRST_MODULE = new AppModuleDefinition(0);
        AppModuleDefinition appModuleDefinition2;
        appModuleDefinition2 = new AppModuleDefinition(1);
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
                BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FilterEditorViewModel.class), null, ViewModelDefinitions.VIEW_MODEL, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
                AnalyticsSetup.register(definition, eventKey);
                return;
            default:
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                BeanDefinition definition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdManager.class), null, ViewModelDefinitions.VIEW_MODEL_ALT, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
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
            default:
                Module eventKey2 = (Module) obj;
                defineModule(eventKey2);
                Unit unit22 = Unit.INSTANCE;
                return unit22;
        }
    }
}
