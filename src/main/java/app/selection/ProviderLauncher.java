package app.selection;

import app.beans.ModuleFactory;
import app.beans.ViewModelDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeReference;
import app.definition.ViewModelDefinitionFunction;
import app.dispatch.ActionDispatcher;
import app.gallery.loader.GalleryViewModel;
import app.module.EventKey;
import app.naming.Qualifier;
import app.qualifier.StringQualifier;
import app.viewmodel7.GalleryViewModelInitializer;

/**
 * No-argument lambda that builds and registers a module holding the gallery view model definition.
 */
public final class ProviderLauncher extends Lambda implements Function0 {
    public static final ProviderLauncher instance = new ProviderLauncher(0);

    public ProviderLauncher(int arity) {
        super(arity);
    }

    @Override // Function0
    public final Object invoke() {
        EventKey eventKey = new EventKey(false);
        GalleryViewModelInitializer initializer = GalleryViewModelInitializer.instance;
        ModuleFactory kind = ModuleFactory.Factory;
        // The definition is keyed by the GalleryViewModel class under the root qualifier and uses
        // the Factory kind. It is built by GalleryViewModelInitializer.instance, which supplies
        // the GalleryDatabase dependency.
        TypeReference viewModelClass = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
        Qualifier rootQualifier = StringQualifier.rootQualifier;

        // Registers the gallery view model definition and hands the module over
        ViewModelDefinition definition = new ViewModelDefinition(rootQualifier, viewModelClass, initializer, kind);
        eventKey.add(new ViewModelDefinitionFunction(definition));

        ActionDispatcher.register(eventKey);
        return Unit.INSTANCE;
    }
}
