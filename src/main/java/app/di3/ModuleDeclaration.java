package app.di3;

import app.coroutine.JunkScanViewModel;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.album.AlbumLoader;
import gallery.album.loader.MediaFileLoader;
import app.gallery.albums.AlbumsViewModel;
import app.gallery.repository.AnimatedGalleryRepository;
import app.gallery.search.SearchViewModel;
import app.gallery.searchresult.SearchResultViewModel;
import app.gallery.store.GalleryStore;
import app.gallery.viewmodel2.AnimatedGalleryViewModel;
import app.instance.ScopeDefinition;
import app.memories.MemoryAlbumViewModel;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.splash.model.SplashConfig;
import app.viewmodel2.ItemLists;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.ExploreViewModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

/**
 * Each instance is a one-argument module body, and its index picks which bindings defineModule
 * declares. Indices 0 to 14 declare one factory binding each. Any other index takes the default
 * branch, which declares three bindings.
 */
public final class ModuleDeclaration extends Lambda implements Function1 {
   /**
    * Shared instances, one per index. Only level15 takes the default branch; an instance built
    * with any index outside 0 to 14 behaves the same.
    */
   public static final ModuleDeclaration level0 = new ModuleDeclaration(0);
   public static final ModuleDeclaration level1 = new ModuleDeclaration(1);
   public static final ModuleDeclaration level2 = new ModuleDeclaration(2);
   public static final ModuleDeclaration level3 = new ModuleDeclaration(3);
   public static final ModuleDeclaration level4 = new ModuleDeclaration(4);
   public static final ModuleDeclaration level5 = new ModuleDeclaration(5);
   public static final ModuleDeclaration level6 = new ModuleDeclaration(6);
   public static final ModuleDeclaration level7 = new ModuleDeclaration(7);
   public static final ModuleDeclaration level8 = new ModuleDeclaration(8);
   public static final ModuleDeclaration level9 = new ModuleDeclaration(9);
   public static final ModuleDeclaration level10 = new ModuleDeclaration(10);
   public static final ModuleDeclaration level11 = new ModuleDeclaration(11);
   public static final ModuleDeclaration level12 = new ModuleDeclaration(12);
   public static final ModuleDeclaration level13 = new ModuleDeclaration(13);
   public static final ModuleDeclaration level14 = new ModuleDeclaration(14);
   public static final ModuleDeclaration level15 = new ModuleDeclaration(15);
   /**
    * Fixed at construction, so one instance always declares the same bindings.
    */
   public final int index;

   public ModuleDeclaration(int index) {
      super(1);
      this.index = index;
   }

   /**
    * Declares this index's bindings into module. Calling it twice on the same module declares them
    * twice.
    */
   public final void defineModule(Module module) {
      // Every binding here uses the root qualifier, so the class alone tells bindings apart.
      Qualifier objectQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      Kind moduleFactory;
      BeanDefinition definition;
      switch (this.index) {
         case 0:
            // Runs first in every branch, so a null module fails before any declaration reaches
            // it.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories galleryVaultSplashConfig = DefinitionFactories.galleryVaultSplashConfig;
            moduleFactory = Kind.Factory;
            // Levels 0, 2 and 14 all bind SplashConfig under the same qualifier and differ only in
            // the factory. Loading two of them into one container declares the same key twice.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.splash.model.SplashConfig.class), null, galleryVaultSplashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 1:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories junkScanViewModel = DefinitionFactories.junkScanViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(JunkScanViewModel.class), null, junkScanViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 2:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories aiFilterSplashConfig = DefinitionFactories.aiFilterSplashConfig;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.splash.model.SplashConfig.class), null, aiFilterSplashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 3:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories albumLoader = DefinitionFactories.albumLoader;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(AlbumLoader.class), null, albumLoader, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 4:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories animatedGalleryViewModel = DefinitionFactories.animatedGalleryViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(AnimatedGalleryViewModel.class), null, animatedGalleryViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 5:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories albumsViewModel = DefinitionFactories.albumsViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(AlbumsViewModel.class), null, albumsViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 6:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories searchViewModel = DefinitionFactories.searchViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 7:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories renameViewModel = DefinitionFactories.renameViewModel;
            moduleFactory = Kind.Factory;
            // RenameViewModel is named by its full package here.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.viewmodel6.RenameViewModel.class), null, renameViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 8:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories animatedGalleryRepository = DefinitionFactories.animatedGalleryRepository;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(AnimatedGalleryRepository.class), null, animatedGalleryRepository, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 9:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories galleryViewModel = DefinitionFactories.galleryViewModel;
            moduleFactory = Kind.Factory;
            // GalleryViewModel is named by its full package here.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.database2.GalleryViewModel.class), null, galleryViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 10:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories memoryAlbumViewModel = DefinitionFactories.memoryAlbumViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(MemoryAlbumViewModel.class), null, memoryAlbumViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 11:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories mediaFileLoader = DefinitionFactories.mediaFileLoader;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(MediaFileLoader.class), null, mediaFileLoader, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 12:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories searchResultViewModel = DefinitionFactories.searchResultViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(SearchResultViewModel.class), null, searchResultViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 13:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories galleryStore = DefinitionFactories.galleryStore;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(GalleryStore.class), null, galleryStore, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 14:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories splashConfig = DefinitionFactories.splashConfig;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(SplashConfig.class), null, splashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         // Also reached for any index above 14 or below 0, not just 15.
         default:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories homeViewModel = DefinitionFactories.homeViewModel;
            // Home and Explore must be declared while this still holds Factory. The variable is
            // switched to Singleton below for ItemLists.
            Kind factory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModel, factory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            final DefinitionFactories exploreViewModel = DefinitionFactories.exploreViewModel;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(ExploreViewModel.class), null, exploreViewModel, factory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            final DefinitionFactories itemLists = DefinitionFactories.itemLists;
            // From here on, the definition is a singleton rather than a per-request factory.
            factory = Kind.Singleton;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(ItemLists.class), null, itemLists, factory, kotlin.collections.CollectionsKt.emptyList());
            // ItemLists is wrapped and registered directly, not through
            // ModuleRegistration.declare. The wrapper is needed so the same object can also be
            // queued for eager creation below.
            ScopeDefinition singleDefinition = new ScopeDefinition(definition);
            // Registered before the eager check, so ItemLists is resolvable whether or not the
            // module is created at start.
            module.register(singleDefinition);
            // modules created at start also keep the singleton for eager creation
            if (module.createdAtStart) {
               module.eagerInstances.add(singleDefinition);
            }
      }

   }

   /**
    * Adapts the untyped one-argument call to defineModule. Every index casts to Module and
    * delegates the same way, because defineModule does its own switch on index. A non-Module
    * argument throws ClassCastException. A null argument passes the cast and is rejected by the
    * null check.
    */
   @Override
   public final Object invoke(Object p1) {
      // The result is always Unit, whatever the index.
      Unit result = Unit.INSTANCE;
      switch (this.index) {
         case 0:
            this.defineModule((Module)p1);
            break;
         case 1:
            this.defineModule((Module)p1);
            break;
         case 2:
            this.defineModule((Module)p1);
            break;
         case 3:
            this.defineModule((Module)p1);
            break;
         case 4:
            this.defineModule((Module)p1);
            break;
         case 5:
            this.defineModule((Module)p1);
            break;
         case 6:
            this.defineModule((Module)p1);
            break;
         case 7:
            this.defineModule((Module)p1);
            break;
         case 8:
            this.defineModule((Module)p1);
            break;
         case 9:
            this.defineModule((Module)p1);
            break;
         case 10:
            this.defineModule((Module)p1);
            break;
         case 11:
            this.defineModule((Module)p1);
            break;
         case 12:
            this.defineModule((Module)p1);
            break;
         case 13:
            this.defineModule((Module)p1);
            break;
         case 14:
            this.defineModule((Module)p1);
            break;
         default:
            this.defineModule((Module)p1);
      }

      return result;
   }
}
