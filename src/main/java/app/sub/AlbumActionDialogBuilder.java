/*
 * Acts as a zero-argument function whose behavior is chosen by switchIndex when it is invoked. For
 * indexes 0 through 6 it resolves a Koin view model for a fragment, with each index naming a
 * class. For any other index it resets a billing helper's purchase list and starts a product
 * details query for in-app or subscription ids. The same five object fields carry different things
 * in each role: a fragment, a qualifier and three providers for view models, or a billing helper,
 * two id lists, a context and a callback for billing. Every field is cast on use, so what the
 * caller stores must match the index.
 */
package app.sub;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ai.avatar.adapter.ActionDispatcher2;
import app.billing.BillingHelper;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.ai.editor.AiImageCallback2;
import app.welratro.face.AvatarServiceHolder;
import app.news.fetch.AppConfigInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.lang.RangeValue;
import app.lifecycle.ViewModel;
import app.lifecycle.ViewModelStore;
import app.lifecycle.ViewModelStoreOwner;
import app.news.repository.NewsRepository;
import app.news.NewsViewModel;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import app.viewmodel.CreationExtras2;

public final class AlbumActionDialogBuilder extends Lambda implements Function0 {
    /**
     * Cast to Function0 as the Koin parameters provider in the view model cases, or to Function1
     * as the result callback in the billing case.
     */
    public final RangeValue callback;
    /**
     * Selects the branch in both invoke and createViewModel: 0 to 6 resolve a view model, and any
     * other value runs the billing query.
     */
    public final int switchIndex;
    /**
     * A Function0 that may supply creation extras, or the Android Context for the billing query.
     */
    public final Object context;
    /**
     * A Function0 returning the ViewModelStoreOwner, or the list of subscription product ids.
     */
    public final Object subsList;
    /**
     * The Fragment whose Koin scope and default extras are used, or the BillingHelper whose
     * purchases are reset.
     */
    public final Object receiver;
    /**
     * The Koin Qualifier for the view model lookup, or the list of in-app product ids.
     */
    public final Object inAppList;

    public AlbumActionDialogBuilder(Object receiver, Object inAppList, Object subsList, Object context, RangeValue callback, int switchIndex) {
        // Arity 0 matches Function0. The parameter order differs from the field order, so callers
        // pass receiver first and switchIndex last.
        super(0);
        this.switchIndex = switchIndex;
        this.receiver = receiver;
        this.inAppList = inAppList;
        this.subsList = subsList;
        this.context = context;
        this.callback = callback;
    }

    // Resolves the view model class picked by switchIndex for the fragment held in receiver
    public final ViewModel createViewModel() {
        // Copies the fields into locals once. Every branch below then follows the same steps and
        // differs only in the class passed to resolveViewModel.
        int index = switchIndex;
        RangeValue callbackValue = callback;
        Object contextValue = context;
        Object subsValue = subsList;
        Object inAppValue = inAppList;
        Object receiverValue = receiver;
        switch (index) {
            case 0: {
                Fragment fragment = (Fragment) receiverValue;
                Qualifier qualifier = (Qualifier) inAppValue;
                Function0 storeOwnerProvider = (Function0) subsValue;
                Function0 extrasProvider = (Function0) contextValue;
                Function0 scopeProvider = (Function0) callbackValue;
                // The owner comes from the provider rather than from the fragment itself, so the
                // instance lives in whichever store that provider returns, not necessarily the
                // fragment's own.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                // A null provider and a provider that returns null both fall back to the
                // fragment's default creation extras.
                CreationExtras2 extras = (extrasProvider != null) ? (CreationExtras2) extrasProvider.invoke() : null;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    // Throws NullPointerException if the fragment reports no default extras,
                    // rather than passing null on to the resolver.
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The Koin scope tied to the fragment is the one handed to the resolver for
                // looking up the view model's dependencies.
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // Passes a null key, leaving key selection to resolveViewModel; scopeProvider
                // supplies any constructor parameters.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AvatarServiceHolder.class), viewModelStore, null, extras, qualifier, scope, scopeProvider);
            }
            case 1: {
                Fragment fragment = (Fragment) receiverValue;
                Qualifier qualifier = (Qualifier) inAppValue;
                Function0 storeOwnerProvider = (Function0) subsValue;
                Function0 extrasProvider = (Function0) contextValue;
                Function0 scopeProvider = (Function0) callbackValue;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                CreationExtras2 extras = (extrasProvider != null) ? (CreationExtras2) extrasProvider.invoke() : null;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // Case 4 resolves this same class.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsRepository.class), viewModelStore, null, extras, qualifier, scope, scopeProvider);
            }
            case 2: {
                Fragment fragment = (Fragment) receiverValue;
                Qualifier qualifier = (Qualifier) inAppValue;
                Function0 storeOwnerProvider = (Function0) subsValue;
                Function0 extrasProvider = (Function0) contextValue;
                Function0 scopeProvider = (Function0) callbackValue;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                CreationExtras2 extras = (extrasProvider != null) ? (CreationExtras2) extrasProvider.invoke() : null;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // The imported app.news NewsViewModel, which the default branch also resolves.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), viewModelStore, null, extras, qualifier, scope, scopeProvider);
            }
            case 3: {
                Fragment fragment = (Fragment) receiverValue;
                Qualifier qualifier = (Qualifier) inAppValue;
                Function0 storeOwnerProvider = (Function0) subsValue;
                Function0 extrasProvider = (Function0) contextValue;
                Function0 scopeProvider = (Function0) callbackValue;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                CreationExtras2 extras = (extrasProvider != null) ? (CreationExtras2) extrasProvider.invoke() : null;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // This is the app.alleria class, not the imported NewsViewModel that cases 2 and
                // default resolve.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(app.alleria.NewsViewModel.class), viewModelStore, null, extras, qualifier, scope, scopeProvider);
            }
            case 4: {
                Fragment fragment = (Fragment) receiverValue;
                Qualifier qualifier = (Qualifier) inAppValue;
                Function0 storeOwnerProvider = (Function0) subsValue;
                Function0 extrasProvider = (Function0) contextValue;
                Function0 scopeProvider = (Function0) callbackValue;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                CreationExtras2 extras = (extrasProvider != null) ? (CreationExtras2) extrasProvider.invoke() : null;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // Same class as case 1.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsRepository.class), viewModelStore, null, extras, qualifier, scope, scopeProvider);
            }
            case 5: {
                Fragment fragment = (Fragment) receiverValue;
                Qualifier qualifier = (Qualifier) inAppValue;
                Function0 storeOwnerProvider = (Function0) subsValue;
                Function0 extrasProvider = (Function0) contextValue;
                Function0 scopeProvider = (Function0) callbackValue;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                CreationExtras2 extras = (extrasProvider != null) ? (CreationExtras2) extrasProvider.invoke() : null;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // Case 5 is the only branch that resolves AppConfigInitializer.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppConfigInitializer.class), viewModelStore, null, extras, qualifier, scope, scopeProvider);
            }
            // Reached from invoke only with switchIndex 6, because invoke sends 0 to 6 here and
            // every other value to billing. A direct call with a negative value or one above 6
            // also lands here.
            default: {
                Fragment fragment = (Fragment) receiverValue;
                Qualifier qualifier = (Qualifier) inAppValue;
                Function0 storeOwnerProvider = (Function0) subsValue;
                Function0 extrasProvider = (Function0) contextValue;
                Function0 scopeProvider = (Function0) callbackValue;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                CreationExtras2 extras = (extrasProvider != null) ? (CreationExtras2) extrasProvider.invoke() : null;
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), viewModelStore, null, extras, qualifier, scope, scopeProvider);
            }
        }
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 6 all delegate, and createViewModel reads switchIndex again to pick the
        // class. A value such as 7 or -1 skips the view model path entirely and runs the billing
        // branch.
        switch (switchIndex) {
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
            default: {
                // In this branch receiver must be a BillingHelper. Any other type throws
                // ClassCastException here, before anything is cleared.
                BillingHelper billing = (BillingHelper) receiver;
                // Clears the old list before replacing it, so any other holder of that list
                // reference also sees it emptied.
                billing.purchases.clear();
                billing.purchases = new ArrayList<>();
                // A null inAppList is allowed here; the check below treats it the same as an empty
                // list.
                List<String> inAppList = (List) this.inAppList;
                Collection inAppCollection = (Collection) inAppList;
                RangeValue callback = this.callback;
                Object context = this.context;
                Object subsList = this.subsList;
                boolean isEmpty = true;
                // Only subscriptions are queried when there are no in-app product ids
                if (inAppCollection == null || inAppCollection.isEmpty()) {
                    List<String> subsList2 = (List) subsList;
                    Collection subsCollection = (Collection) subsList;
                    if (subsCollection != null && !subsCollection.isEmpty()) {
                        isEmpty = false;
                    }
                    if (!isEmpty) {
                        Context contextValue = (Context) context;
                        Function1 callbackValue = (Function1) callback;
                        if (subsCollection != null && !subsCollection.isEmpty()) {
                            // The caller's callback is wrapped together with the billing helper
                            // before being handed to the query. The in-app query is not started on
                            // this path.
                            billing.queryProductDetailsForIds(contextValue, "subs", subsList2, new ActionDispatcher2(24, billing, callbackValue));
                        }
                        // Returns Unit as the Function0 result; nothing from the query is returned
                        // directly.
                        return Unit.INSTANCE;
                    }
                }
                // Runs when there is at least one in-app id, or when both lists are empty.
                // AiImageCallback2 receives the helper, the context, the subscription list and the
                // caller's callback, so whatever handles the in-app result also has the
                // subscription ids at hand.
                billing.queryProductDetailsForIds((Context) context, "inapp", inAppList, new AiImageCallback2(billing, (Context) context, (List) subsList, (Function1) callback));
                return Unit.INSTANCE;
            }
        }
    }
}
