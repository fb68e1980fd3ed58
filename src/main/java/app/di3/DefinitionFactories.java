/*
 * Supplies the Koin factory lambdas for a set of view models, loaders and stores. Each public
 * constant is one instance of this two-argument function, told apart only by kind, and invoke
 * switches on that number to build a new object. It takes the gallery database, the API service
 * and the item lists from the scope it is called on. The definition parameters are checked for
 * null but never read, so every object is built from the scope alone, and kinds with no case of
 * their own fall through to a new ItemLists.
 */
package app.di3;

import com.selvenor.database.GalleryDatabase;
import allalbum.loader.AllAlbumLoader;
import app.flow2.AvatarApi;
import app.gallery.store.GalleryStore;
import app.viewmodel2.ItemLists;
import gallery.album.loader.MediaFileLoader;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.ExploreViewModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The factories of ModuleDeclaration's bindings: each builds its class from what the Koin scope
 * holds (the gallery database and the API service come from the app and network modules).
 */
public final class DefinitionFactories extends Lambda implements Function2 {
    /**
     * Kind 0 builds HomeViewModel from the database, the API service and the item lists, in that
     * order.
     */
    public static final DefinitionFactories homeViewModel = new DefinitionFactories(0);
    /**
     * ExploreViewModel takes nothing from the scope.
     */
    public static final DefinitionFactories exploreViewModel = new DefinitionFactories(1);
    /**
     * Kind 2 has no case in invoke and reaches the default branch, so it yields a fresh ItemLists.
     */
    public static final DefinitionFactories itemLists = new DefinitionFactories(2);
    /**
     * MediaFileLoader gets the database and the item lists.
     */
    public static final DefinitionFactories mediaFileLoader = new DefinitionFactories(3);
    /** The media list's view model (the index 9 factory of app.di.ViewModelDefinitions). */
    public static final DefinitionFactories mediaListViewModel = new DefinitionFactories(4);
    /** The all-albums screen's loader (the index 3 factory of app.di.ViewModelDefinitions). */
    public static final DefinitionFactories allAlbumLoader = new DefinitionFactories(5);
    /** The colour search's store (the GalleryStore factory of app.di.ViewModelDefinitions). */
    public static final DefinitionFactories galleryStore = new DefinitionFactories(6);
    /** The favourites' view model (the index 6 factory of app.di.ViewModelDefinitions). */
    public static final DefinitionFactories aiToolViewModel = new DefinitionFactories(7);
    /** The SplashConfig factories of levels 0, 2 and 14. */
    public static final DefinitionFactories galleryVaultSplashConfig = new DefinitionFactories(8);
    /**
     * Kinds 8, 9 and 14 share one case, so these three constants build the same SplashConfig from
     * the API service alone. The numbers only keep the constants apart.
     */
    public static final DefinitionFactories aiFilterSplashConfig = new DefinitionFactories(9);
    public static final DefinitionFactories splashConfig = new DefinitionFactories(14);
    /** The system cleaner's view model (the index 0 factory of app.di.ViewModelDefinitions). */
    public static final DefinitionFactories cleanerViewModel = new DefinitionFactories(10);
    /** The screenshots' view model (the index 9 factory of ModuleDeclaration2). */
    public static final DefinitionFactories galleryViewModel = new DefinitionFactories(11);
    /** The search screen's view model (its module, ModuleDeclaration.level6, loads with the screen). */
    public static final DefinitionFactories searchViewModel = new DefinitionFactories(12);
    /** The burst albums' loader (the index 5 factory of app.di.ViewModelDefinitions). */
    public static final DefinitionFactories albumLoader = new DefinitionFactories(13);
    /** The junk scan's view model (ModuleDeclaration.level1). */
    public static final DefinitionFactories junkScanViewModel = new DefinitionFactories(20);
    /** The animated list's view model (AlnoTorListActivity). */
    public static final DefinitionFactories animatedGalleryViewModel = new DefinitionFactories(21);
    /** The moments screen's view model (MomentsActivity). */
    public static final DefinitionFactories memoryAlbumViewModel = new DefinitionFactories(22);
    /** The places map's repository (ModuleDeclaration.level8). */
    public static final DefinitionFactories animatedGalleryRepository = new DefinitionFactories(23);
    /**
     * Chooses the branch of invoke and is fixed when the constant is made. Any value without a
     * case, such as 2 or 15, gives an ItemLists.
     */
    public final int kind;

    public DefinitionFactories(int kind) {
        // Arity 2 matches Function2: the lambda is called with the scope as receiver and the
        // parameters as its second argument.
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        // The receiver must be a Koin Scope; any other type fails this cast before the null check
        // runs.
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The parameters are only null-checked; no case reads them.
        Intrinsics.checkNotNullParameter((ParametersHolder) params, "it");
        // Every call builds a new object and nothing is cached here, so two calls with the same
        // kind give two instances.
        switch (this.kind) {
            case 0:
                return new HomeViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null),
                        (AvatarApi) scope.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null),
                        (ItemLists) scope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
            case 1:
                return new ExploreViewModel();
            case 3:
                return new MediaFileLoader(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null),
                        (ItemLists) scope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
            case 4:
                // Fully qualified because kind 11 builds a different class with the same simple
                // name, app.database2.GalleryViewModel.
                return new app.medialist.viewmodel.GalleryViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null),
                        (ItemLists) scope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
            case 5:
                return new AllAlbumLoader(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            case 6:
                // GalleryStore takes the same two dependencies as kind 4: the database first, then
                // the item lists.
                return new GalleryStore(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null),
                        (ItemLists) scope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
            case 7:
                return new app.viewmodel6.AiToolViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null),
                        (ItemLists) scope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
            case 8:
            case 9:
            case 14:
                return new app.splash.model.SplashConfig(
                        (AvatarApi) scope.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
            case 20:
                return new app.coroutine.JunkScanViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            // The cases from 20 to 23 are not in number order; each still matches only its own
            // kind.
            case 23:
                return new app.gallery.repository.GalleryRepository(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            case 22:
                return new app.memories.MemoryAlbumViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            case 21:
                return new app.gallery.viewmodel2.AnimatedGalleryViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null),
                        (ItemLists) scope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
            case 10:
                return new app.cleaner.viewmodel.CleanerViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            case 11:
                // This is the other GalleryViewModel, from app.database2, and it takes the
                // database only.
                return new app.database2.GalleryViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            case 12:
                return new app.gallery.search.SearchViewModel(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            case 13:
                return new app.gallery.album.AlbumLoader(
                        (GalleryDatabase) scope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
            // Reached by kind 2 and by every number without a case. ItemLists is built with no
            // arguments and nothing from the scope.
            default:
                return new ItemLists();
        }
    }
}
