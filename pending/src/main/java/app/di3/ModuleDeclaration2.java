/*
 * Turns each ModuleDeclaration2 instance into a module body that adds one factory binding to a
 * dependency container module. The untyped invoke casts its argument to Module and calls
 * defineModule. That method switches on the fixed index, null-checks the module, builds a
 * BeanDefinition keyed by the root scope qualifier and one class, and passes it with the module to
 * AnalyticsSetup.register. The factory in each definition is the DefinitionFactories field picked
 * by the same case. Indices 4, 8, 10 and 11, and any index outside 0 to 14, match no case, so they
 * declare nothing and skip the null check.
 */
package app.di3;

import app.checks.ParameterChecks;
import app.coroutine.JunkScanViewModel;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.album.AlbumLoader;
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
 * declares. Indices 0 to 14 declare one factory binding each. The home screen's bindings (level15)
 * are ModuleDeclaration.
 */
public final class ModuleDeclaration2 extends Lambda implements Function1 {
   /**
    * Shared instances, one per index.
    */
   public static final ModuleDeclaration2 level0 = new ModuleDeclaration2(0);
   /**
    * Shared instances exist only for the indices that have a case in defineModule. An index such
    * as 4 would have to be constructed directly, and it would declare nothing.
    */
   public static final ModuleDeclaration2 level1 = new ModuleDeclaration2(1);
   public static final ModuleDeclaration2 level2 = new ModuleDeclaration2(2);
   public static final ModuleDeclaration2 level3 = new ModuleDeclaration2(3);
   public static final ModuleDeclaration2 level5 = new ModuleDeclaration2(5);
   public static final ModuleDeclaration2 level6 = new ModuleDeclaration2(6);
   public static final ModuleDeclaration2 level7 = new ModuleDeclaration2(7);
   public static final ModuleDeclaration2 level9 = new ModuleDeclaration2(9);
   public static final ModuleDeclaration2 level12 = new ModuleDeclaration2(12);
   public static final ModuleDeclaration2 level13 = new ModuleDeclaration2(13);
   public static final ModuleDeclaration2 level14 = new ModuleDeclaration2(14);
   /**
    * Fixed at construction, so one instance always declares the same bindings.
    */
   public final int index;

   /**
    * Any int is accepted here, including one that has no case in defineModule.
    */
   public ModuleDeclaration2(int index) {
      // The 1 passed to Lambda is the arity, matching the single-argument invoke.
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
      // Each case assigns both locals before reading them, and the path that matches no case never
      // reads them.
      Kind moduleFactory;
      BeanDefinition definition;
      switch (this.index) {
         case 0:
            // Runs first in every branch, so a null module fails before any declaration reaches
            // it.
            ParameterChecks.checkNotNullParam(module, "$this$module");
            // This DefinitionFactories field is the function the container calls to build
            // SplashConfig when that class is resolved through this binding.
            final DefinitionFactories galleryVaultSplashConfig = DefinitionFactories.galleryVaultSplashConfig;
            // Kind.Factory makes the container build a new instance on every resolution instead of
            // caching one.
            moduleFactory = Kind.Factory;
            // Levels 0, 2 and 14 all bind SplashConfig under the same qualifier and differ only in
            // the factory. Loading two of them into one container declares the same key twice.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.splash.model.SplashConfig.class), null, galleryVaultSplashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            // register receives both the definition and the target module. In this method the
            // definition goes nowhere else, so without this call the module gets no binding.
            AnalyticsSetup.register(definition, module);
            break;
         case 1:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories junkScanViewModel = DefinitionFactories.junkScanViewModel;
            moduleFactory = Kind.Factory;
            // The null third argument sets no named qualifier, and the empty list adds no
            // secondary types, so JunkScanViewModel is found only by its own class.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(JunkScanViewModel.class), null, junkScanViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 2:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories aiFilterSplashConfig = DefinitionFactories.aiFilterSplashConfig;
            moduleFactory = Kind.Factory;
            // This binds the same SplashConfig class as level 0, so the factory is the only thing
            // that separates the two bindings.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.splash.model.SplashConfig.class), null, aiFilterSplashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 3:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories albumLoader = DefinitionFactories.albumLoader;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(AlbumLoader.class), null, albumLoader, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         // No case 4 comes before this one, so index 4 leaves the switch without declaring any
         // binding.
         case 5:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories albumsViewModel = DefinitionFactories.albumsViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(AlbumsViewModel.class), null, albumsViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 6:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories searchViewModel = DefinitionFactories.searchViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 7:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories renameViewModel = DefinitionFactories.renameViewModel;
            moduleFactory = Kind.Factory;
            // RenameViewModel is named by its full package here.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.viewmodel6.RenameViewModel.class), null, renameViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 9:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories galleryViewModel = DefinitionFactories.galleryViewModel;
            moduleFactory = Kind.Factory;
            // GalleryViewModel is named by its full package here.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.database2.GalleryViewModel.class), null, galleryViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         // The cases jump from 9 to 12, so indices 10 and 11 declare nothing.
         case 12:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories searchResultViewModel = DefinitionFactories.searchResultViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(SearchResultViewModel.class), null, searchResultViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 13:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories galleryStore = DefinitionFactories.galleryStore;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(GalleryStore.class), null, galleryStore, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         case 14:
            ParameterChecks.checkNotNullParam(module, "$this$module");
            final DefinitionFactories splashConfig = DefinitionFactories.splashConfig;
            moduleFactory = Kind.Factory;
            // SplashConfig is imported here, while levels 0 and 2 write the same class with its
            // full package. The resulting class key is identical.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(SplashConfig.class), null, splashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            break;
         // Also reached for any index above 14 or below 0, not just 15.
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
      // Every case makes the same call, so a new index needs a case only in defineModule. The
      // cases for 4, 8, 10 and 11 still reach defineModule, where no case matches and the module
      // is left unchanged.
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

      // Unit.INSTANCE, not null, is returned, which is what a Kotlin lambda returning Unit yields
      // to its caller.
      return result;
   }
}
