package app.camera;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.welratro.face.ApiHolder;
import app.welratro.face.AvatarSubmitServiceHolder;
import app.welratro.face.FaceSwapServiceHolder;
import app.ai.caption.CaptionViewModel;
import app.ai.upload.NetworkAwareViewModel;
import app.ads.AdManager;
import app.fenrotec.FilterEditorViewModel;
import app.avatar.upload.BitmapFaceScanner;
import app.dispatch4.ActivityHost;
import app.duplicates.GalleryViewModel;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.news.repository.NewsViewModel;
import app.tracking.GalleryLoader;
import app.tracking.ModelHolder;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;
import app.viewmodel2.MainViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument producer that resolves one of several view model types for a single ActivityHost.
 * The index chosen at construction decides which type is resolved each time the producer is
 * invoked.
 */
public final /* synthetic */ class ViewModelProducer2 extends Lambda implements Function0 {
    /**
     * Selects the branch in createViewModel. Values 0 to 28 have their own case. 29 and every
     * other value, negative ones included, fall to the default branch and yield MainViewModel.
     * Several values map to the same class: 5, 7, 8, 11, 13, 23, 25, 26, 27 and the default all
     * give MainViewModel. Renumbering a case therefore changes the type for every caller that
     * passes that index.
     */
    public final /* synthetic */ int index;
    /**
     * Supplies the store, default creation extras and scope. These are read on every invocation,
     * not when the producer is built, so the owner's state at the moment of invoke is what counts.
     */
    public final /* synthetic */ ActivityHost storeOwner;

    /**
     * The index is stored as given, without a range check. An out-of-range value never fails, here
     * or later; it resolves MainViewModel.
     */
    public /* synthetic */ ViewModelProducer2(ActivityHost activityHost, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = i;
        this.storeOwner = activityHost;
    }

    // Resolves the view model selected by index from the owner's store and scope.
    public final ViewModel createViewModel() {
        // Every branch makes the same three reads from the owner, then one resolveViewModel call
        // with the two null arguments unchanged. Only the requested class differs between
        // branches.
        switch (this.index) {
            case 0:
                // Store, extras and scope all come from the same owner. The resolved view model is
                // therefore looked up against that owner's store and not another host's.
                ViewModelStore viewModelStore = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BitmapFaceScanner.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            // Indexes 0 and 1 resolve the same class, BitmapFaceScanner.
            case 1:
                ViewModelStore viewModelStore2 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BitmapFaceScanner.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
            case 2:
                ViewModelStore viewModelStore3 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope3 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ApiHolder.class), viewModelStore3, null, defaultViewModelCreationExtras3, null, scope3, null);
            case 3:
                ViewModelStore viewModelStore4 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope4 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarSubmitServiceHolder.class), viewModelStore4, null, defaultViewModelCreationExtras4, null, scope4, null);
            case 4:
                ViewModelStore viewModelStore5 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope5 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FaceSwapServiceHolder.class), viewModelStore5, null, defaultViewModelCreationExtras5, null, scope5, null);
            case 5:
                ViewModelStore viewModelStore6 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras6 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope6 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore6, null, defaultViewModelCreationExtras6, null, scope6, null);
            // Indexes 6 and 24 resolve the same class, NetworkAwareViewModel.
            case 6:
                ViewModelStore viewModelStore7 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras7 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope7 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NetworkAwareViewModel.class), viewModelStore7, null, defaultViewModelCreationExtras7, null, scope7, null);
            case 7:
                ViewModelStore viewModelStore8 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras8 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope8 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore8, null, defaultViewModelCreationExtras8, null, scope8, null);
            case 8:
                ViewModelStore viewModelStore9 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras9 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope9 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore9, null, defaultViewModelCreationExtras9, null, scope9, null);
            case 11:
                ViewModelStore viewModelStore12 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras12 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope12 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore12, null, defaultViewModelCreationExtras12, null, scope12, null);
            case 13:
                ViewModelStore viewModelStore14 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras14 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope14 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore14, null, defaultViewModelCreationExtras14, null, scope14, null);
            case 14:
                ViewModelStore viewModelStore15 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras15 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope15 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GalleryViewModel.class), viewModelStore15, null, defaultViewModelCreationExtras15, null, scope15, null);
            case 15:
                ViewModelStore viewModelStore16 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras16 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope16 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FilterEditorViewModel.class), viewModelStore16, null, defaultViewModelCreationExtras16, null, scope16, null);
            case 17:
                ViewModelStore viewModelStore18 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras18 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope18 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LanguageSettingsViewModel.class), viewModelStore18, null, defaultViewModelCreationExtras18, null, scope18, null);
            // Indexes 18, 20 and 21 all resolve the imported NewsViewModel from
            // app.news.repository.
            case 18:
                ViewModelStore viewModelStore19 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras19 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope19 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), viewModelStore19, null, defaultViewModelCreationExtras19, null, scope19, null);
            // This NewsViewModel comes from app.alleria.state. It is written with its full
            // package because the imported simple name refers to the class in app.news.repository.
            // Swapping the two changes which screen's state index 19 returns.
            case 19:
                ViewModelStore viewModelStore20 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras20 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope20 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(app.alleria.state.NewsViewModel.class), viewModelStore20, null, defaultViewModelCreationExtras20, null, scope20, null);
            case 20:
                ViewModelStore viewModelStore21 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras21 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope21 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), viewModelStore21, null, defaultViewModelCreationExtras21, null, scope21, null);
            case 21:
                ViewModelStore viewModelStore22 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras22 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope22 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), viewModelStore22, null, defaultViewModelCreationExtras22, null, scope22, null);
            case 22:
                ViewModelStore viewModelStore23 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras23 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope23 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ModelHolder.class), viewModelStore23, null, defaultViewModelCreationExtras23, null, scope23, null);
            case 23:
                ViewModelStore viewModelStore24 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras24 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope24 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore24, null, defaultViewModelCreationExtras24, null, scope24, null);
            case 24:
                ViewModelStore viewModelStore25 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras25 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope25 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NetworkAwareViewModel.class), viewModelStore25, null, defaultViewModelCreationExtras25, null, scope25, null);
            case 25:
                ViewModelStore viewModelStore26 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras26 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope26 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore26, null, defaultViewModelCreationExtras26, null, scope26, null);
            case 26:
                ViewModelStore viewModelStore27 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras27 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope27 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore27, null, defaultViewModelCreationExtras27, null, scope27, null);
            case 27:
                ViewModelStore viewModelStore28 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras28 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope28 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore28, null, defaultViewModelCreationExtras28, null, scope28, null);
            // Index 28 is the highest value that has its own branch.
            case 28:
                ViewModelStore viewModelStore29 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras29 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope29 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GalleryLoader.class), viewModelStore29, null, defaultViewModelCreationExtras29, null, scope29, null);
            // Covers index 29 and any value outside 0 to 28. An index with no case still yields a
            // MainViewModel rather than an exception.
            default:
                ViewModelStore viewModelStore30 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras30 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope30 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore30, null, defaultViewModelCreationExtras30, null, scope30, null);
        }
    }

    /**
     * Function0 entry point. Each call repeats the lookup through createViewModel; no result is
     * kept in this object.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return createViewModel();
    }
}
