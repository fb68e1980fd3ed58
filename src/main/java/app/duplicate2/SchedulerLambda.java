/*
 * Provides two shared no-argument callbacks that differ only by kind. Invoking kind 0 does
 * nothing. Any other kind builds a fresh Koin module holding a factory definition of
 * GalleryViewModel, produced by DuplicateViewModelInitializer in the root scope, and loads it into
 * the global Koin context. Both return Unit.
 */
package app.duplicate2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.callbacks2.AnalyticsSetup;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.duplicates.GalleryViewModel;
import app.viewmodel3.DuplicateViewModelInitializer;

public final class SchedulerLambda extends Lambda implements Function0 {
    /**
     * Prebuilt instances for the two kinds, so callers can pass a callback without allocating one.
     */
    public static final SchedulerLambda zeroInstance = new SchedulerLambda(0);
    public static final SchedulerLambda oneInstance = new SchedulerLambda(1);
    public final int kind;

    public SchedulerLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        DuplicateViewModelInitializer duplicateViewModelInitializer = DuplicateViewModelInitializer.INSTANCE;
        int i = this.kind;
        // Kind 0 does nothing; any other kind registers the view model module.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        break;
                    default:
                        {
                            Module eventKey = new Module(false);
                            Kind factory = Kind.Factory;
                            // Factory kind makes Koin build a new GalleryViewModel each time one
                            // is requested, and the empty list binds no extra types. Each
                            // invocation creates a separate module and calls loadKoinModules again
                            // with it.
                            BeanDefinition viewModelDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), null, duplicateViewModelInitializer, factory, kotlin.collections.CollectionsKt.emptyList());
                            AnalyticsSetup.register(viewModelDefinition, eventKey);
                            DefaultContextExtKt.loadKoinModules(eventKey);
                            break;
                        }
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        break;
                    default:
                        {
                            Module eventKey2 = new Module(false);
                            Kind factory2 = Kind.Factory;
                            BeanDefinition viewModelDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), null, duplicateViewModelInitializer, factory2, kotlin.collections.CollectionsKt.emptyList());
                            AnalyticsSetup.register(viewModelDefinition2, eventKey2);
                            DefaultContextExtKt.loadKoinModules(eventKey2);
                            break;
                        }
                }
                return unit;
        }
    }
}
