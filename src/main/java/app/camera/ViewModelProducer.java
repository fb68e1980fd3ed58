/*
 * Defers the lookup of an activity-scoped view model until the producer is invoked. An integer
 * kind chosen at construction picks which class to ask Koin for. Each call reads the activity's
 * ViewModelStore, default CreationExtras and Koin scope afresh and passes them to
 * resolveViewModel. No key is given, so the store holds one instance per class, and producers on
 * the same activity that land on the same class share it. For MainViewModel that covers many kinds
 * plus the default. invoke only forwards to createViewModel, and the two final fields are the only
 * state.
 */
package app.camera;

import app.ai.upload.NetworkAwareViewModel;

import app.welratro.face.FaceSwapServiceHolder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;
import app.viewmodel2.MainViewModel;
import app.ads.AdManager;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.tracking.ModelHolder;
import app.ai.caption.AiRequestViewModel;
import app.like.GenerateState;
import app.ai.cartoon.ShareContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument producer that resolves one of several view model types for a single ComponentActivity.
 * The index chosen at construction decides which type is resolved each time the producer is
 * invoked.
 */
public final /* synthetic */ class ViewModelProducer extends Lambda implements Function0 {
    /**
     * Selects the branch in createViewModel. Kinds 5, 7, 8, 11, 13, 23, 25, 26 and 27 (MainViewModel) 16 (the sticker screen's AdManager) 17 (the news language screen's LanguageSettingsViewModel) 10 (the caption screen's GenerateState) 12 (the share screen's ShareContext) 22 (the AI edit screen's ModelHolder), 6 and 24 (the magic eraser's and the remover's NetworkAwareViewModel) and 28 (the viewer's GalleryLoader) have their own case here (the other kinds are ViewModelProducer2). 29 and every
     * other value, negative ones included, fall to the default branch and yield MainViewModel.
     * Several values map to the same class: 5, 7, 8, 11, 13, 23, 25, 26, 27 and the default all
     * give MainViewModel. Renumbering a case therefore changes the type for every caller that
     * passes that index.
     */
    public final /* synthetic */ int index;
    /**
     * The activity whose ViewModelStore, default creation extras and Koin scope back every
     * resolution. A resolved view model lives as long as that store, so it outlasts configuration
     * changes and is cleared only when the activity finishes for good.
     */
    public final /* synthetic */ ComponentActivity storeOwner;

    /**
     * Only stores the arguments and resolves nothing, so the activity's store, extras and scope
     * are first read when invoke runs, which has to happen once the activity can supply them.
     */
    public /* synthetic */ ViewModelProducer(ComponentActivity activityHost, int i) {
        // Passes arity 0 to Kotlin's Lambda base, matching the Function0 contract of taking no
        // arguments.
        super(0);
        this.index = i;
        this.storeOwner = activityHost;
    }

    // Resolves the view model selected by index from the owner's store and scope.
    public final ViewModel createViewModel() {
        // A Java switch jumps by value, not by textual order, so the scattered order of the cases
        // (5, 4, 9, 10, ...) has no effect; for example index 9 goes straight to the
        // AiRequestViewModel branch.
        switch (this.index) {
            // Each branch reads the store, the default creation extras and the Koin scope from the
            // same activity, so a newly made view model gets what ComponentActivity supplies by
            // default, such as the application, and takes its dependencies from that scope.
            case 5:
                ViewModelStore viewModelStore6 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras6 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope6 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                // The null arguments leave out the key, the qualifier and the construction
                // parameters; with no key, a second call for MainViewModel on the same store
                // returns the instance already held there instead of creating another.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore6, null, defaultViewModelCreationExtras6, null, scope6, null);
            // Index 4 is the only value that gives FaceSwapServiceHolder.
            case 4:
                ViewModelStore viewModelStore5 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope5 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FaceSwapServiceHolder.class), viewModelStore5, null, defaultViewModelCreationExtras5, null, scope5, null);
            // Index 9 is the only value that gives AiRequestViewModel.
            case 9:
                ViewModelStore viewModelStore10 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras10 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope10 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AiRequestViewModel.class), viewModelStore10, null, defaultViewModelCreationExtras10, null, scope10, null);
            // Index 10 alone maps to GenerateState; as in every branch, a class with no Koin
            // definition makes resolution fail when invoke runs, not when the producer is built.
            case 10:
                ViewModelStore viewModelStore11 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras11 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope11 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GenerateState.class), viewModelStore11, null, defaultViewModelCreationExtras11, null, scope11, null);
            case 12:
                ViewModelStore viewModelStore13 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras13 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope13 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ShareContext.class), viewModelStore13, null, defaultViewModelCreationExtras13, null, scope13, null);
            // Case 17 sits before 16 in the text; only the value decides which branch runs.
            case 17:
                ViewModelStore viewModelStore18 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras18 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope18 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LanguageSettingsViewModel.class), viewModelStore18, null, defaultViewModelCreationExtras18, null, scope18, null);
            case 16:
                ViewModelStore viewModelStore17 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras17 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope17 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AdManager.class), viewModelStore17, null, defaultViewModelCreationExtras17, null, scope17, null);
            // The magic eraser's and the remover's view model.
            case 6:
            case 24:
                // Index 6 reaches this line through its empty case label, so both values share
                // this one call; it inlines the store, extras and scope reads, which Java
                // evaluates left to right in the same order as the other branches.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NetworkAwareViewModel.class), this.storeOwner.getViewModelStore(), null, this.storeOwner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.storeOwner), null);
            case 22:
                ViewModelStore viewModelStore23 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras23 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope23 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ModelHolder.class), viewModelStore23, null, defaultViewModelCreationExtras23, null, scope23, null);
            // Indices 7, 8, 11, 13, 23, 25, 26 and 27 each repeat the MainViewModel body of case 5
            // and of the default; since all of them ask the same store for the same class without
            // a key, every one returns the same instance for a given activity.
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
            case 23:
                ViewModelStore viewModelStore24 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras24 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope24 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore24, null, defaultViewModelCreationExtras24, null, scope24, null);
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
            case 28:
                // Kind 28 (back from ViewModelProducer2 with the viewer): the viewer's GalleryLoader.
                ViewModelStore viewModelStore29 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras29 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope29 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(app.tracking.GalleryLoader.class), viewModelStore29, null, defaultViewModelCreationExtras29, null, scope29, null);
            // Any index with no case lands here, such as 0 to 3, 14, 15, 18 to 21, 29 or a
            // negative; for example index 14 resolves MainViewModel, so an index outside the
            // listed cases yields MainViewModel instead of throwing.
            default:
                ViewModelStore viewModelStore30 = this.storeOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras30 = this.storeOwner.getDefaultViewModelCreationExtras();
                Scope scope30 = AndroidKoinScopeExtKt.getKoinScope(this.storeOwner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore30, null, defaultViewModelCreationExtras30, null, scope30, null);
        }
    }

    /**
     * The untyped Function0 entry point forwards to createViewModel, so each call reads the store
     * and scope again, yet after the first call it gets back the instance already stored.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return createViewModel();
    }
}
