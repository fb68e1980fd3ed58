package app.gallery.move;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.loader.GalleryViewModel;
import app.viewmodel7.GalleryViewModelInitializer;

/**
 * No-argument callback whose behaviour depends on switchId. ZERO_INSTANCE does nothing, while
 * every other value registers a factory definition for GalleryViewModel.
 */
public final class StartGalleryRequestLambda extends Lambda implements Function0 {
    public static final StartGalleryRequestLambda ZERO_INSTANCE;

    public static final StartGalleryRequestLambda ONE_INSTANCE;
    public final int switchId;

    private final Unit loadModule() {
        org.koin.core.qualifier.Qualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        GalleryViewModelInitializer galleryViewModelInitializer = GalleryViewModelInitializer.instance;
        // Case 0 returns at once. This lets ZERO_INSTANCE be handed to MultiModeDialog as a
        // callback with no effect.
        switch (this.switchId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Registers a module with a factory definition for GalleryViewModel.
                org.koin.core.module.Module module = new org.koin.core.module.Module(false);
                org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
                org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(rootQualifier,
                        Reflection.getOrCreateKotlinClass(GalleryViewModel.class), null, galleryViewModelInitializer, kind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.FactoryInstanceFactory(definition));
                // Each call builds a fresh module. A repeated call with a non-zero switchId
                // registers the definition again.
                org.koin.core.context.DefaultContextExtKt.loadKoinModules(module);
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
