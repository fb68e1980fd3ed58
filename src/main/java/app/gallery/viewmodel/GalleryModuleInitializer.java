package app.gallery.viewmodel;

import com.selvenor.model.GalleryModel;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.definitions.ModuleFactory;
import app.definitions.ViewModelDefinition;
import app.modules.EventKey;
import app.scopes.StringQualifier;
import app.tracking.GalleryLoader;

/**
 * One-argument function whose role depends on kind. Kind 0 registers the GalleryLoader view-model
 * definition on an EventKey. Any other kind forwards a loaded GalleryModel to the owner's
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
                EventKey eventKey = (EventKey) obj;
                UiActionHandler item_lists = new UiActionHandler(this.owner, 0);
                ModuleFactory factory = ModuleFactory.Factory;
                AnalyticsSetup.declareDefinition(
                        new ViewModelDefinition(StringQualifier.ROOT, Reflection.getOrCreateKotlinClass(GalleryLoader.class), item_lists, factory),
                        eventKey);
                return Unit.INSTANCE;
            default:
                GalleryModel galleryModel = (GalleryModel) obj;
                // A null model is dropped without notifying the listener. A non-null one is
                // delivered as a single-element list.
                if (galleryModel != null) {
                    this.owner.listener.onModelsLoaded(CollectionsKt.arrayListOf(new GalleryModel[]{galleryModel}));
                }
                return Unit.INSTANCE;
        }
    }
}
