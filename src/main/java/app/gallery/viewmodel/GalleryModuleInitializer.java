/*
 * For kind 0, the definition's creator is a kind 0 UiActionHandler bound to this same owner,
 * rather than one of the ViewModelFactories creators. For any other kind, the one model is wrapped
 * in a list before the listener receives it.
 */
package app.gallery.viewmodel;

import com.selvenor.model.GalleryModel;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.Qualifier;
import app.tracking.GalleryLoader;

/**
 * One-argument function whose role depends on kind. Kind 0 registers the GalleryLoader view-model
 * definition on an Module. Any other kind forwards a loaded GalleryModel to the owner's
 * listener.
 */
public final class GalleryModuleInitializer extends Lambda implements Function1 {
    public final int kind;

    public final GalleryLoader owner;

    public GalleryModuleInitializer(GalleryLoader loader, int i) {
        super(1);

        this.kind = i;

        this.owner = loader;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Module eventKey = (Module) obj;
                UiActionHandler item_lists = new UiActionHandler(this.owner, 0);
                Kind factory = Kind.Factory;
                // The definition uses the root scope qualifier, the GalleryLoader class, a null
                // qualifier, the creator, Kind.Factory and an empty list, and is declared on the
                // module passed in.
                AnalyticsSetup.declareDefinition(
                        new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GalleryLoader.class), null, item_lists, factory, kotlin.collections.CollectionsKt.emptyList()),
                        eventKey);
                return Unit.INSTANCE;
            default:
                GalleryModel galleryModel = (GalleryModel) obj;
                // A null model is dropped without calling the listener, and Unit is still
                // returned.
                if (galleryModel != null) {
                    // The list passed to onModelsLoaded always holds exactly one element.
                    this.owner.listener.onModelsLoaded(CollectionsKt.arrayListOf(new GalleryModel[]{galleryModel}));
                }
                return Unit.INSTANCE;
        }
    }
}
