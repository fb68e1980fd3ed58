/*
 * Fills a Koin module with bean definitions chosen by an integer index, one shared instance per
 * index. invoke is the Function1 entry point: it casts its argument to Module, runs defineModule
 * on it and returns Unit, so an instance can stand wherever a Module-configuring lambda is
 * expected. defineModule switches on index; indices 0, 1, 2, 4, 6, 8, 10, 11 and 14 each register
 * one or two factories and return, while any other value, 15 among them, falls through to a
 * trailing block of eight factories and one singleton. Every definition is bound in the root scope
 * and handed to AnalyticsSetup.register together with the module.
 */
package app.di3;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.viewmodel2.ItemLists;
import gallery.album.loader.MediaFileLoader;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.ExploreViewModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

/**
 * A one-argument module body: level15 declares the home screen's bindings (HomeViewModel,
 * ExploreViewModel and the shared ItemLists), level11 the recycle bin's MediaFileLoader, level6 the favourites'
 * AiToolViewModel and the search screen's SearchViewModel, levels 0, 2 and 14 a SplashConfig (the large-video and screenshot lists' and the settings' module loaders). The other
 * screens' module bodies (indices 0 to 14) are ModuleDeclaration2.
 */
public final class ModuleDeclaration extends Lambda implements Function1 {
   /**
    * Index 0 binds SplashConfig to the galleryVaultSplashConfig factory.
    */
   public static final ModuleDeclaration level0 = new ModuleDeclaration(0);
   /** The junk scan's view model (RemoveJunkActivity, loaded by DisableAdLambda). */
   public static final ModuleDeclaration level1 = new ModuleDeclaration(1);
   /**
    * Index 2 binds SplashConfig as well, but through aiFilterSplashConfig; level0 and level14
    * differ from it only in the factory used.
    */
   public static final ModuleDeclaration level2 = new ModuleDeclaration(2);
   /** The animated list's view model (DialogActionLambda 1 loads it as the screen opens). */
   public static final ModuleDeclaration level4 = new ModuleDeclaration(4);
   /**
    * Index 6 registers two factories, AiToolViewModel then SearchViewModel, in one call.
    */
   public static final ModuleDeclaration level6 = new ModuleDeclaration(6);
   /** The places map's repository (ToggleLambda loads it as the map opens). */
   public static final ModuleDeclaration level8 = new ModuleDeclaration(8);
   /** The moments screen's view model (loaded as the screen opens). */
   public static final ModuleDeclaration level10 = new ModuleDeclaration(10);
   /**
    * Index 11 binds MediaFileLoader as a factory.
    */
   public static final ModuleDeclaration level11 = new ModuleDeclaration(11);
   /** The settings' SplashConfig (SettingStateResetAction loads it). */
   public static final ModuleDeclaration level14 = new ModuleDeclaration(14);
   /**
    * No case matches 15, so this instance takes the default path and registers the nine bindings
    * after the switch; ModuleHolder applies it.
    */
   public static final ModuleDeclaration level15 = new ModuleDeclaration(15);
   /**
    * Fixed at construction and read on every defineModule call; any value outside the listed cases
    * behaves like 15.
    */
   public final int index;

   public ModuleDeclaration(int index) {
      // Declares an arity of one, matching the single Module argument invoke takes.
      super(1);
      this.index = index;
   }

   /**
    * Each definition gets the root scope qualifier, a null name qualifier and an empty
    * secondary-type list, so it is found by its exact class, unnamed, in the root scope.
    */
   public final void defineModule(Module module) {
      // Read once and shared by every definition built in this call.
      Qualifier objectQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      BeanDefinition definition;
      // Throws if module is null, before anything is registered, so the per-case checks below
      // never fail.
      Intrinsics.checkNotNullParameter(module, "$this$module");
      Kind moduleFactory;
      // Every matched case returns right after registering, so no case falls into another or into
      // the block below.
      switch (this.index) {
         case 0:
            Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories galleryVaultSplashConfig = DefinitionFactories.galleryVaultSplashConfig;
            // Kind.Factory makes Koin build a new SplashConfig on each lookup instead of reusing
            // one.
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.splash.model.SplashConfig.class), null, galleryVaultSplashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 1:
            Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories junkScanViewModel = DefinitionFactories.junkScanViewModel;
            moduleFactory = Kind.Factory;
            // Same shape as case 0, with JunkScanViewModel as the bound class.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.coroutine.JunkScanViewModel.class), null, junkScanViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 14:
            // Relies on the entry check for a non-null module, unlike most neighbouring cases.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.splash.model.SplashConfig.class), null, DefinitionFactories.splashConfig, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 2:
            Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories aiFilterSplashConfig = DefinitionFactories.aiFilterSplashConfig;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.splash.model.SplashConfig.class), null, aiFilterSplashConfig, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 4:
            Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories animatedGalleryViewModel = DefinitionFactories.animatedGalleryViewModel;
            moduleFactory = Kind.Factory;
            // AnimatedGalleryViewModel is keyed by its own class, so a lookup for it never returns
            // the repository from case 8.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.gallery.viewmodel2.AnimatedGalleryViewModel.class), null, animatedGalleryViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 8:
            // The places map's repository (ToggleLambda loads it as the map opens); the name
            // AnimatedGalleryRepository is GalleryRepository.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories animatedGalleryRepository = DefinitionFactories.animatedGalleryRepository;
            moduleFactory = Kind.Factory;
            // The factory constant's name differs from the bound type: the key here is
            // GalleryRepository, so lookups must ask for that class.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.gallery.repository.GalleryRepository.class), null, animatedGalleryRepository, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 10:
            Intrinsics.checkNotNullParameter(module, "$this$module");
            final DefinitionFactories memoryAlbumViewModel = DefinitionFactories.memoryAlbumViewModel;
            moduleFactory = Kind.Factory;
            // MemoryAlbumViewModel is bound the same way, a new instance per lookup.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.memories.MemoryAlbumViewModel.class), null, memoryAlbumViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 6:
            // The favourites' view model (StaticAction.REFRESH loads this module as the screen
            // opens) and the search screen's (loaded with that screen).
            Intrinsics.checkNotNullParameter(module, "$this$module");
            moduleFactory = Kind.Factory;
            // Nothing between the two registrations returns, so index 6 always adds both bindings,
            // in this order.
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.viewmodel6.AiToolViewModel.class), null, DefinitionFactories.aiToolViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            final DefinitionFactories searchViewModel = DefinitionFactories.searchViewModel;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.gallery.search.SearchViewModel.class), null, searchViewModel, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         case 11:
            // Uses the entry check as its only null guard.
            final DefinitionFactories mediaFileLoader = DefinitionFactories.mediaFileLoader;
            moduleFactory = Kind.Factory;
            definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(MediaFileLoader.class), null, mediaFileLoader, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
            AnalyticsSetup.register(definition, module);
            return;
         default:
            break;
      }
      // Reached only for indices without a case, 15 being the one defined; registration order
      // follows the statements below.
      final DefinitionFactories homeViewModel = DefinitionFactories.homeViewModel;
      // This one variable serves the eight factory bindings and is switched to Singleton only for
      // ItemLists, so a binding added after that switch would inherit Singleton unless the kind is
      // set again.
      Kind factory = Kind.Factory;
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModel, factory, kotlin.collections.CollectionsKt.emptyList());
      AnalyticsSetup.register(definition, module);
      final DefinitionFactories exploreViewModel = DefinitionFactories.exploreViewModel;
      // factory still holds Kind.Factory here, so a fresh ExploreViewModel is made per lookup.
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(ExploreViewModel.class), null, exploreViewModel, factory, kotlin.collections.CollectionsKt.emptyList());
      AnalyticsSetup.register(definition, module);
      // The media list's view model (MediaListActivity), declared nowhere else.
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.medialist.viewmodel.GalleryViewModel.class), null, DefinitionFactories.mediaListViewModel, factory, kotlin.collections.CollectionsKt.emptyList());
      AnalyticsSetup.register(definition, module);
      // The colour search's store (SearchPhotoColorActivity).
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.gallery.store.GalleryStore.class), null, DefinitionFactories.galleryStore, factory, kotlin.collections.CollectionsKt.emptyList());
      AnalyticsSetup.register(definition, module);
      // The all-albums screen's loader (AllAlbumActivity).
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(allalbum.loader.AllAlbumLoader.class), null, DefinitionFactories.allAlbumLoader, factory, kotlin.collections.CollectionsKt.emptyList());
      AnalyticsSetup.register(definition, module);
      // The system cleaner's view model (the hub and large videos), declared nowhere else.
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.cleaner.viewmodel.CleanerViewModel.class), null, DefinitionFactories.cleanerViewModel, factory, kotlin.collections.CollectionsKt.emptyList());
      AnalyticsSetup.register(definition, module);
      // The screenshots' view model (ModuleDeclaration2's level 9 body; nothing loads that level).
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.database2.GalleryViewModel.class), null, DefinitionFactories.galleryViewModel, factory, kotlin.collections.CollectionsKt.emptyList());
      // Named by full path because app.medialist.viewmodel also has a GalleryViewModel; the two
      // classes are distinct keys, so both bindings stand side by side.
      AnalyticsSetup.register(definition, module);
      // The burst albums' loader (BurstPhotoActivity), declared nowhere else.
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(app.gallery.album.AlbumLoader.class), null, DefinitionFactories.albumLoader, factory, kotlin.collections.CollectionsKt.emptyList());
      AnalyticsSetup.register(definition, module);
      final DefinitionFactories itemLists = DefinitionFactories.itemLists;
      // From here ItemLists is built once and the same object answers every lookup in the root
      // scope.
      factory = Kind.Singleton;
      definition = new BeanDefinition(objectQualifier, Reflection.getOrCreateKotlinClass(ItemLists.class), null, itemLists, factory, kotlin.collections.CollectionsKt.emptyList());
      // Registered as a single instance; a module created at start also makes it eagerly.
      AnalyticsSetup.register(definition, module);
   }

   /**
    * p1 must be a Module or the cast throws ClassCastException; the result is always
    * Unit.INSTANCE, as a Unit-returning Function1 expects.
    */
   @Override
   public final Object invoke(Object p1) {
      Unit result = Unit.INSTANCE;
      this.defineModule((Module)p1);
      return result;
   }
}
