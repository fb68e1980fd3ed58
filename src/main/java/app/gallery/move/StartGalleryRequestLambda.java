/*
 * Kotlin zero-argument function objects kept in two shared singletons chosen by switchId. Each
 * invoke reads the Koin root scope qualifier and the GalleryViewModelInitializer instance. Id 0
 * then returns. Id 1 builds a module that declares GalleryViewModel as a factory created by that
 * initializer and loads it into the global Koin context. SelectionClickHandler passes the id-0
 * instance to MultiModeDialog.
 */
package app.gallery.move;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.loader.GalleryViewModel;
import app.viewmodel7.GalleryViewModelInitializer;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class StartGalleryRequestLambda extends Lambda implements Function0 {
    public static final StartGalleryRequestLambda ZERO_INSTANCE;

    public static final StartGalleryRequestLambda ONE_INSTANCE;
    public final int switchId;

    private final Unit loadModule() {
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        GalleryViewModelInitializer galleryViewModelInitializer = GalleryViewModelInitializer.instance;
        switch (this.switchId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Registers a module with a factory definition for GalleryViewModel.
                Module module = new Module(false);
                Kind kind = Kind.Factory;
                // The definition is keyed by the root scope qualifier and the GalleryViewModel
                // class, with no named qualifier and no secondary types. The Factory kind makes
                // Koin create a new view model on each request.
                BeanDefinition definition = new BeanDefinition(rootQualifier,
                        Reflection.getOrCreateKotlinClass(GalleryViewModel.class), null, galleryViewModelInitializer, kind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(definition));
                // Each call on ONE_INSTANCE builds and loads another new module.
                DefaultContextExtKt.loadKoinModules(module);
                return Unit.INSTANCE;
        }
    }

    static {
        StartGalleryRequestLambda startGalleryRequestLambda = new StartGalleryRequestLambda(0);
        ZERO_INSTANCE = startGalleryRequestLambda;

        ONE_INSTANCE = new StartGalleryRequestLambda(1);
    }

    public StartGalleryRequestLambda(int i) {
        super(0);
        this.switchId = i;
    }

    @Override
    public final Object invoke() {
        loadModule();
        return Unit.INSTANCE;
    }
}
