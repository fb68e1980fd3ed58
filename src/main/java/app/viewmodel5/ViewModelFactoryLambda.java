/*
 * Builds a no-argument Kotlin function that, when invoked, gets a view model for one activity
 * through Koin, with the view model class chosen by an integer kind fixed at construction. invoke
 * sends every kind to createViewModel. createViewModel maps the kind to a class and resolves it
 * against the activity's ViewModelStore, its default creation extras and its Koin scope. Nothing
 * is resolved until invoke runs, which suits lazy delegates. Kinds without their own branch
 * resolve MainViewModel. Several kinds share one class, and since they all go through the same
 * store they can end up with the one instance kept there.
 */
package app.viewmodel5;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

import androidx.activity.ComponentActivity;
import app.gallery.repository.GalleryRepository;
import app.gallery.store.GalleryStore;
import app.cleaner.viewmodel.CleanerViewModel;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.medialist.viewmodel.GalleryViewModel;
import app.news.repository.NewsViewModel;
import app.startup2.StartupConfig;
import app.splash.model.SplashConfig;
import app.viewmodel2.MainViewModel;
import app.viewmodel6.AiToolViewModel;
import gallery.album.loader.MediaFileLoader;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.viewmodel.GetViewModelKt;

/**
 * Lazily resolves one of several view models for its owner; the index picks which one. Kinds 1, 5, 6, 7,
 * 16, 18, 20 and 26 (view models not in the build yet) wait in pending/ as ViewModelFactoryLambda2.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    /**
     * Kind selector read by both switches. Values with no matching case, including negatives and
     * anything above 28, fall to the default branch and yield MainViewModel.
     */
    public final int index;
    /**
     * Activity whose ViewModelStore, creation extras and Koin scope are read on every call, not at
     * construction. ComponentActivity will not hand out its store before it is attached to the
     * application, so invoking this too early throws.
     */
    public final ComponentActivity owner;

    public ViewModelFactoryLambda(ComponentActivity componentActivity, int i) {
        // Arity 0 matches Function0: the lambda takes no arguments, and all of its inputs come
        // from the two fields set below.
        super(0);
        this.index = i;
        this.owner = componentActivity;
    }

    /**
     * Every branch makes the same resolveViewModel call and differs only in the class passed. The
     * null arguments leave Koin's optional key, qualifier and parameters unset, so the instance in
     * the owner's store is looked up by class. The result is typed only as ViewModel, so callers
     * cast it to the class they expect for their kind.
     */
    public final ViewModel createViewModel() {
        ViewModel viewModel;
        // Mapping by kind: 0, 4, 8, 11, 23, 24, 27 and 28 give MainViewModel; 3, 10 and 12 give
        // HomeViewModel; 18 and 20 give SearchViewModel; 2, 9, 13, 14, 15, 17, 19, 21, 22 and 25
        // each map to a class of their own. Kinds 1, 5, 6, 7, 16 and 26 have no case and reach
        // default.
        switch (this.index) {
               case 0:
                   // Example: index 0 resolves MainViewModel from the activity's store. A later
                   // call with index 4 on the same activity asks that store for the same class, so
                   // both kinds get back the instance retained there, not two separate ones.
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 2:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 3:
                   // Kinds 3, 10 and 12 all name HomeViewModel, so with the same owner they share
                   // the instance the store holds for that class.
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 4:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 8:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 9:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AiToolViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 10:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 11:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 12:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 13:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StartupConfig.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 14:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GalleryRepository.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 15:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GalleryViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 17:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MediaFileLoader.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 18:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(app.gallery.search.SearchViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 20:
                   // Shares its class with kind 18, so both kinds resolve to the same
                   // SearchViewModel held in the activity's store.
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(app.gallery.search.SearchViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               // Case order in a switch does not affect matching, so 19 listed after 20 still
               // selects GalleryStore.
               case 19:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GalleryStore.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 21:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SplashConfig.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 22:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CleanerViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 23:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 24:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 25:
                   // JunkScanViewModel and CleanerViewModel are distinct classes, so kinds 22 and
                   // 25 each keep their own instance in the store.
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(app.coroutine.JunkScanViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 27:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               case 28:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
               // Catches the kinds with no case above and any out-of-range index, resolving
               // MainViewModel instead of failing. Changing this class changes the result for
               // every unlisted kind at once.
               default:
                   viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.owner.getViewModelStore(), null, this.owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
                   return viewModel;
        }
    }

    /**
     * Entry point for whatever holds this as a Function0, such as a lazy delegate. Each call runs
     * a fresh resolution, so keeping the result is up to the caller or the owner's ViewModel
     * store.
     */
    @Override // Function0
    public final Object invoke() {
        // Every branch, listed or default, makes the same call, so the result depends only on
        // createViewModel's mapping. A new kind needs a case there, not here.
        switch (this.index) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            case 8:
                return createViewModel();
            case 9:
                return createViewModel();
            case 10:
                return createViewModel();
            case 11:
                return createViewModel();
            case 12:
                return createViewModel();
            case 13:
                return createViewModel();
            case 14:
                return createViewModel();
            case 15:
                return createViewModel();
            case 16:
                return createViewModel();
            case 17:
                return createViewModel();
            case 18:
                return createViewModel();
            case 19:
                return createViewModel();
            case 20:
                return createViewModel();
            case 21:
                return createViewModel();
            case 22:
                return createViewModel();
            case 23:
                return createViewModel();
            case 24:
                return createViewModel();
            case 25:
                return createViewModel();
            case 26:
                return createViewModel();
            case 27:
                return createViewModel();
            case 28:
                return createViewModel();
            // Indices above 28 or below 0 still reach createViewModel, whose own default then
            // supplies MainViewModel.
            default:
                return createViewModel();
        }
    }
}
