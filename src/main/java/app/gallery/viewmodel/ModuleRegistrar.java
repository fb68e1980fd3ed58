package app.gallery.viewmodel;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.definitions.ModuleFactory;
import app.definitions.ViewModelDefinition;
import app.modules.EventKey;
import app.qualifier.Qualifier;
import app.scopes.StringQualifier;
import app.tracking.GalleryLoader;
import app.tracking.ModelHolder;

/**
 * Module lambda that declares one view-model definition on the given EventKey, under the root
 * qualifier with ModuleFactory.Factory. Kind 0 declares ModelHolder; any other kind declares
 * GalleryLoader.
 */
public final class ModuleRegistrar extends Lambda implements Function1 {
    public final int kind;

    public ModuleRegistrar(int i) {
        super(1);

        this.kind = i;
    }

    /**
     * Each kind must stay paired with the ViewModelFactories creator of the same kind. Otherwise a
     * class is registered with a creator that builds a different type.
     */
    public final void defineModule(EventKey eventKey) {
        switch (this.kind) {
            case 0:
                ViewModelFactories creator = ViewModelFactories.repositoryFactory;
                Qualifier stringQualifier = StringQualifier.ROOT;
                ModuleFactory factory = ModuleFactory.Factory;
                AnalyticsSetup.declareDefinition(
                        new ViewModelDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(ModelHolder.class), creator, factory),
                        eventKey);
                break;
            default:
                ViewModelFactories creator2 = ViewModelFactories.galleryFactory;
                Qualifier stringQualifier2 = StringQualifier.ROOT;
                ModuleFactory factory2 = ModuleFactory.Factory;
                AnalyticsSetup.declareDefinition(
                        new ViewModelDefinition(stringQualifier2, Reflection.getOrCreateKotlinClass(GalleryLoader.class), creator2, factory2),
                        eventKey);
        }
    }

    /**
     * Shared instances, one per kind.
     */
    public static final ModuleRegistrar repositoryModule = new ModuleRegistrar(0);

    public static final ModuleRegistrar viewModelModule = new ModuleRegistrar(1);

    @Override
    public final Object invoke(Object obj) {
        // Both branches are identical; kind is only interpreted inside defineModule.
        switch (this.kind) {
            case 0:
                EventKey eventKey = (EventKey) obj;
                defineModule(eventKey);
                return Unit.INSTANCE;
            default:
                EventKey eventKey2 = (EventKey) obj;
                defineModule(eventKey2);
                return Unit.INSTANCE;
        }
    }
}
