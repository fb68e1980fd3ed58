/*
 * Builds the objects behind a set of dependency definitions. Each shared instance of this class is
 * a two-argument function whose index picks one branch of invoke. A caller passes a Koin Scope and
 * a ParametersHolder, and invoke casts both and rejects nulls. It then pulls any constructor
 * dependencies out of the scope by Kotlin class and returns a newly made object. Most branches ask
 * the scope for GalleryDatabase. ItemLists is built by the fallback branch and also requested by
 * several others, so those branches need the scope to be able to supply an ItemLists.
 */
package app.di;

import com.selvenor.database.GalleryDatabase;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.ExploreViewModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

import app.viewmodel6.AiToolViewModel;
import app.gallery.album.AlbumLoader;
import allalbum.loader.AllAlbumLoader;
import app.gallery.viewmodel2.AnimatedGalleryViewModel;
import app.flow2.AvatarApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.cleaner.viewmodel.CleanerViewModel;
import kotlin.jvm.functions.Function2;
import app.gallery.GalleryViewModel;
import app.viewmodel2.ItemLists;
import app.coroutine.JunkScanViewModel;
import gallery.album.loader.MediaFileLoader;
import app.memories.MemoryAlbumViewModel;
import org.koin.core.parameter.ParametersHolder;
import app.gallery.repository.GalleryRepository;
import org.koin.core.scope.Scope;
import app.gallery.search.SearchViewModel;
import app.splash.model.SplashConfig;
import app.startup2.StartupConfig;
import app.state.BooleanLiveData;
import app.gallery.store.GalleryStore;

/**
 * Extending Kotlin's Lambda lets instances act as ordinary Kotlin function values of two
 * arguments; the constants below are the instances this class creates.
 */
public final class ViewModelDefinitions extends Lambda implements Function2 {

    /**
     * Constants are declared out of index order, and each holds a distinct index from 0 to 17. The
     * name only describes what the matching branch of invoke returns. For example,
     * MEDIA_GALLERY_VIEW_MODEL holds 9, and that branch builds the GalleryViewModel from
     * app.medialist, not the one imported from app.gallery.
     */
    public static final ViewModelDefinitions CLEANER_VIEW_MODEL = new ViewModelDefinitions(0);
    public static final ViewModelDefinitions ALBUM_LOADER = new ViewModelDefinitions(5);
    public static final ViewModelDefinitions AI_TOOL_VIEW_MODEL = new ViewModelDefinitions(6);
    public static final ViewModelDefinitions STARTUP_CONFIG = new ViewModelDefinitions(7);
    public static final ViewModelDefinitions GALLERY_REPOSITORY = new ViewModelDefinitions(8);
    public static final ViewModelDefinitions MEDIA_GALLERY_VIEW_MODEL = new ViewModelDefinitions(9);
    public static final ViewModelDefinitions MEMORY_ALBUM_VIEW_MODEL = new ViewModelDefinitions(10);
    public static final ViewModelDefinitions MEDIA_FILE_LOADER = new ViewModelDefinitions(11);
    public static final ViewModelDefinitions SEARCH_VIEW_MODEL = new ViewModelDefinitions(12);
    public static final ViewModelDefinitions GALLERY_STORE = new ViewModelDefinitions(13);
    public static final ViewModelDefinitions SPLASH_CONFIG = new ViewModelDefinitions(14);
    public static final ViewModelDefinitions HOME_VIEW_MODEL = new ViewModelDefinitions(15);
    public static final ViewModelDefinitions EXPLORE_VIEW_MODEL = new ViewModelDefinitions(16);
    public static final ViewModelDefinitions ITEM_LISTS = new ViewModelDefinitions(17);
    public static final ViewModelDefinitions JUNK_SCAN_VIEW_MODEL = new ViewModelDefinitions(1);
    public static final ViewModelDefinitions GALLERY_VIEW_MODEL = new ViewModelDefinitions(2);
    public static final ViewModelDefinitions ALL_ALBUM_LOADER = new ViewModelDefinitions(3);
    public static final ViewModelDefinitions ANIMATED_GALLERY_VIEW_MODEL = new ViewModelDefinitions(4);

    /**
     * Set once at construction and read on every invoke call to pick the switch branch; it never
     * changes, so one instance always produces the same type.
     */
    public final int index;

    public ViewModelDefinitions(int i) {
        // Passes arity 2 to Lambda, matching the two arguments that Function2.invoke receives.
        super(2);
        this.index = i;
    }

    /**
     * obj must be a Scope and obj2 a ParametersHolder, or the cast throws
     * ClassCastException. A null passes the cast and is then caught by the checks that follow.
     * Every branch checks the ParametersHolder but none reads it, so no branch takes runtime
     * parameters. invoke keeps nothing between calls; each call constructs a new object.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
            // Indexes 0 to 16 each have their own branch; every other value, including the 17 held
            // by ITEM_LISTS, falls through to default.
            switch (this.index) {
                case 0: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    // The string is only the parameter name reported when the argument is null.
                    // The same two checks open every branch, so a null Scope or holder fails
                    // before any dependency is looked up.
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // get is called with no qualifier and no parameters, so the scope returns
                    // whatever it holds for GalleryDatabase; the cast assumes the result has that
                    // type.
                    return new CleanerViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 1: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new JunkScanViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 2: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new GalleryViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 3: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new AllAlbumLoader((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 4: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // Arguments are resolved left to right, GalleryDatabase and then ItemLists; if
                    // the first lookup throws, the second is never attempted and nothing is built.
                    return new AnimatedGalleryViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null), (ItemLists) viewModelScope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
                }

                case 5: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new AlbumLoader((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 6: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new AiToolViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null), (ItemLists) viewModelScope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
                }

                case 7: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // StartupConfig needs nothing from the scope, yet the null checks above still
                    // run, so a null argument still throws here.
                    return new StartupConfig();
                }

                case 8: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new GalleryRepository((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 9: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // Fully qualified because the app.gallery GalleryViewModel is already imported
                    // for index 2. Both take a GalleryDatabase, but this one also takes ItemLists.
                    return new app.medialist.viewmodel.GalleryViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null), (ItemLists) viewModelScope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
                }

                case 10: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new MemoryAlbumViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 11: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new MediaFileLoader((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null), (ItemLists) viewModelScope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
                }

                case 12: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new SearchViewModel((GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
                }

                case 13: {
                    Scope viewModelScope = (Scope) obj;
                    ParametersHolder parametersHolder = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // Resolving into locals first keeps the same order as passing them inline,
                    // with the database looked up before the lists.
                    GalleryDatabase database = (GalleryDatabase) viewModelScope.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null);
                    ItemLists lists = (ItemLists) viewModelScope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null);
                    return new GalleryStore(database, lists);
                }

                case 14: {
                    Scope viewModel = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Unlike most branches, this one asks the scope only for AvatarApi and never
                    // looks up GalleryDatabase.
                    AvatarApi avatarApi = (AvatarApi) viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null);
                    return new SplashConfig(avatarApi);
                }

                case 15: {
                    Scope viewModel = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // The widest branch makes three lookups in argument order: GalleryDatabase,
                    // AvatarApi, ItemLists. A failure in any one stops the rest, and no
                    // HomeViewModel is built.
                    return new HomeViewModel((GalleryDatabase) viewModel.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null), (AvatarApi) viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null), (ItemLists) viewModel.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
                }

// ------------------- EXPLORE VIEW MODEL (case 16) -------------------
                case 16: {
                    Scope viewModel = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");

                    // The database is resolved but not passed on
                    GalleryDatabase database = (GalleryDatabase) viewModel.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null);

                    // ExploreViewModel's constructor takes no arguments here.
                    ExploreViewModel exploreViewModel = new ExploreViewModel();

                    new BooleanLiveData(Boolean.FALSE);

                    return exploreViewModel;
                }

// ------------------- DEFAULT CASE (case 17) -------------------
                default: { // still 'default' but handled like case 17
                    // Only the label in the check messages differs from the other branches; the
                    // casts and null checks behave the same. For example, ITEM_LISTS has index 17,
                    // no case matches it, and this branch runs.
                    Scope single = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(single, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Nothing is taken from the scope, and each call returns a separate ItemLists;
                    // nothing here caches it for the branches that ask the scope for ItemLists.
                    return new ItemLists();
                }
            }
        }
    }
