/*
 * Function that, when invoked, builds a Koin module holding a factory definition for
 * GalleryViewModel and loads it into the global Koin context. Each lookup of that class then gets
 * a new instance built by GalleryViewModelInitializer.
 */
package app.selection;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.instance.FactoryInstanceFactory;
import app.gallery.loader.GalleryViewModel;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.viewmodel7.GalleryViewModelInitializer;

public final class ProviderLauncher extends Lambda implements Function0 {
    /**
     * Shared zero-argument instance of this function.
     */
    public static final ProviderLauncher instance = new ProviderLauncher(0);

    public ProviderLauncher(int arity) {
        super(arity);
    }

    @Override // Function0
    public final Object invoke() {
        Module eventKey = new Module(false);
        GalleryViewModelInitializer initializer = GalleryViewModelInitializer.instance;
        // Factory kind means Koin creates a new view model on every lookup rather than caching
        // one.
        Kind kind = Kind.Factory;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

        // Registers the gallery view model definition and hands the module over
        BeanDefinition definition = new BeanDefinition(rootQualifier, viewModelClass, null, initializer, kind, kotlin.collections.CollectionsKt.emptyList());
        eventKey.indexPrimaryType(new FactoryInstanceFactory(definition));

        // Needs a started global Koin context; the call fails if Koin has not been started.
        org.koin.core.context.DefaultContextExtKt.loadKoinModules(eventKey);
        return Unit.INSTANCE;
    }
}
