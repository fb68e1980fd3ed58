package app.cleanup.builder;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.loader.GalleryViewModel;

/**
 * Fills the Koin module a selection screen hands over in onCleanup: a factory definition that
 * answers the screen's own GalleryViewModel. kind is the caller's definition slot (28); every kind
 * registers the same definition.
 */
public final class CleanupConfigurator extends Lambda implements Function1 {
    public final GalleryViewModel viewModel;
    public final int kind;

    public CleanupConfigurator(GalleryViewModel viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        final GalleryViewModel instance = this.viewModel;
        Function2 definition = (scope, params) -> instance;
        BeanDefinition def = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(GalleryViewModel.class), null, definition, Kind.Factory,
                kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(def));
        return Unit.INSTANCE;
    }
}
