package app.gallery.viewmodel;

import com.selvenor.database.GalleryDatabase;

import app.flow2.AvatarApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.tracking.ModelHolder;
import app.viewmodel2.ItemLists;
import app.tracking.GalleryLoader;
import org.koin.core.scope.Scope;

/**
 * Two-argument creator that resolves constructor dependencies from the Scope. Kind 0
 * builds a ModelHolder from an AvatarApi. Any other kind builds a GalleryLoader from a
 * GalleryDatabase and ItemLists. The second argument is ignored.
 */
public final class ViewModelFactories extends Lambda implements Function2 {
    public final int kind;

    public ViewModelFactories(int i) {
        super(2);

        this.kind = i;
    }

    /**
     * One shared instance per kind is enough, since the only state is kind.
     */
    public static final ViewModelFactories repositoryFactory = new ViewModelFactories(0);

    public static final ViewModelFactories galleryFactory = new ViewModelFactories(1);

    @Override
    public final Object invoke(Object viewModelScope, Object obj) {
        switch (kind) {
            case 0:
                Scope viewModelScope2 = (Scope) viewModelScope;

                return new ModelHolder((AvatarApi) viewModelScope2.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
            default:
                Scope viewModelScope3 = (Scope) viewModelScope;

                return new GalleryLoader((GalleryDatabase) viewModelScope3.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null), (ItemLists) viewModelScope3.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
        }
    }
}
