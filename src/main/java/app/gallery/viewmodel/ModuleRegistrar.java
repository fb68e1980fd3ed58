/*
 * Registers view-model definitions. The two shared instances, repositoryModule and
 * viewModelModule, are invoked with a Module and forward it to defineModule. defineModule builds a
 * root-qualified BeanDefinition that pairs a class with the matching ViewModelFactories creator
 * and declares it through AnalyticsSetup.declareDefinition.
 */
package app.gallery.viewmodel;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.tracking.ModelHolder;
import app.tracking.GalleryLoader;

/**
 * Module lambda that declares one view-model definition on the given Module, under the root
 * qualifier with Kind.Factory. Kind 0 declares ModelHolder; any other kind declares
 * GalleryLoader (the viewer's).
 */
public final class ModuleRegistrar extends Lambda implements Function1 {
    public final int kind;

    public ModuleRegistrar(int i) {
        super(1);

        this.kind = i;
    }

    public final void defineModule(Module eventKey) {
        switch (this.kind) {
            case 0:
                // Kind 0 pairs ModelHolder with repositoryFactory, which builds a ModelHolder from
                // an AvatarApi resolved in the scope.
                ViewModelFactories creator = ViewModelFactories.repositoryFactory;
                Qualifier stringQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind factory = Kind.Factory;
                AnalyticsSetup.declareDefinition(
                        new BeanDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(ModelHolder.class), null, creator, factory, kotlin.collections.CollectionsKt.emptyList()),
                        eventKey);
                break;
            default:
                // The other kind pairs GalleryLoader with galleryFactory, which resolves a
                // GalleryDatabase and ItemLists. GalleryModuleInitializer kind 0 also declares a
                // GalleryLoader definition, but with a different creator.
                ViewModelFactories creator2 = ViewModelFactories.galleryFactory;
                Qualifier stringQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind factory2 = Kind.Factory;
                AnalyticsSetup.declareDefinition(
                        new BeanDefinition(stringQualifier2, Reflection.getOrCreateKotlinClass(GalleryLoader.class), null, creator2, factory2, kotlin.collections.CollectionsKt.emptyList()),
                        eventKey);
        }
    }

    /**
     * Created once when the class loads. Because kind is final, each instance always declares the
     * same class.
     */
    public static final ModuleRegistrar repositoryModule = new ModuleRegistrar(0);

    public static final ModuleRegistrar viewModelModule = new ModuleRegistrar(1);

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same thing, because the kind is only tested inside defineModule. An
        // argument that is not a Module fails the cast here.
        switch (this.kind) {
            case 0:
                Module eventKey = (Module) obj;
                defineModule(eventKey);
                return Unit.INSTANCE;
            default:
                Module eventKey2 = (Module) obj;
                defineModule(eventKey2);
                return Unit.INSTANCE;
        }
    }
}
