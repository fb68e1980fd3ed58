/*
 * Shows the albums of one saved search in a three-column grid, reading the search from a JSON
 * preference and keeping the grid and an empty-state placeholder in step with incoming gallery
 * events. onCreate builds the view binding, parses the stored SearchData, sets the toolbar title
 * and creates the adapter. onEventReceived reloads that data on a BackEvent, or removes one photo
 * on a GalleryCarrier and then drops albums left empty. The adapter, binding and searchData fields
 * are shared by all of these, so binding must be set in onCreate before any event arrives.
 * onReleaseResources empties and detaches the adapter and clears the view model's lists.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.common.GsonKt;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.SearchData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ads.splash.AdBaseActivity;
import app.binding2.EditorToolbarBinding;
import app.di3.ModuleHolder;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.views.ViewFinder;
import app.gallery.event.BackEvent;
import app.gallery.event.GalleryAction;
import app.gallery.event.GalleryCarrier;
import app.gallery.search.SearchViewModel;
import app.gallery.viewmodel.UiActionHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.onboarding.OnboardingClickListener;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchViewAllBinding;
import app.prefs2.StringPref;
import search.actions.SearchStartAction;
import app.di3.ModuleDeclaration;
import app.viewmodel5.ViewModelFactoryLambda;
import gallery.search.ui.SearchSubAdapter;

public final class SearchViewAllActivity extends AdBaseActivity {
    /**
     * Lazy built from SearchStartAction.INSTANCE; it is only evaluated in onSetupComplete, which
     * discards the value.
     */
    public final Lazy helperLazy;
    /**
     * Produces the SearchViewModel. Each getValue after the first returns the same instance.
     */
    public final Lazy viewModelLazy;
    /**
     * Null until onCreate finishes and again after onReleaseResources, so every use below checks
     * it first.
     */
    public SearchSubAdapter adapter;
    /**
     * Set only in onCreate; each read checks for null and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public ActivitySearchViewAllBinding binding;
    /**
     * Last SearchData parsed from the preference; null when the preference is missing, holds null
     * or holds an empty string.
     */
    public SearchData searchData;
    // Read by OnboardingClickListener before it touches the screen (a compiled companion access).
    public static int defaultValue;

    public SearchViewAllActivity() {
        super(null);
        this.helperLazy = LazyKt.lazy(SearchStartAction.INSTANCE);
        // Mode NONE does no locking, so this lazy must only be read from one thread, as the
        // lifecycle callbacks here are.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, 20));
    }

    @Override
    public final void onCleanup() {
        Lazy viewModelLazy = this.viewModelLazy;
        // Reading the lazy here creates the view model if nothing has touched it yet, so that the
        // null check below has a value.
        SearchViewModel vm = (SearchViewModel) viewModelLazy.getValue();
        Module action = ModuleHolder.module;
        Intrinsics.checkNotNullParameter(vm, "viewModel");
        // The search module (SearchStartAction) unloads with the screen.
        DefaultContextExtKt.unloadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level6));
    }

    @Override
    public final void onContentReady() {
        AdBaseActivity.finishActivity(this);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        Collection collection;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof BackEvent) {
            // Re-reads the stored search with the same parsing as onCreate, then replaces both the
            // adapter's albums and its type.
            StringPref searchDataPref = getPreferenceStore().getSearchData();
            String json;
            SearchData data;
            if (searchDataPref != null && (json = searchDataPref.getValue()) != null) {
                // An empty string is mapped to null instead of being handed to Gson.
                data = json.length() == 0 ? null : (SearchData) GsonKt.getGson().fromJson(json, SearchData.class);
            } else {
                data = null;
            }
            this.searchData = data;
            SearchSubAdapter searchSubAdapter = this.adapter;
            if (searchSubAdapter != null) {
                ArrayList<AlbumModel> albums;
                // With no data or no list, the adapter gets a fresh empty list, so the later
                // emptiness check and the GalleryCarrier branch can iterate it without a null
                // album list.
                if (data == null || (albums = data.getDataList()) == null) {
                    albums = new ArrayList<>();
                }
                searchSubAdapter.albums = albums;
            }
            SearchSubAdapter searchSubAdapter2 = this.adapter;
            if (searchSubAdapter2 != null) {
                SearchData searchData2 = this.searchData;
                // Type falls back to 0 when there is no search data.
                searchSubAdapter2.type = searchData2 != null ? searchData2.getType() : 0;
            }
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ActivitySearchViewAllBinding playbackEventRelay = this.binding;
            if (playbackEventRelay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) playbackEventRelay.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
            SearchSubAdapter searchSubAdapter3 = this.adapter;
            // The empty placeholder is shown only while there are no albums
            linearLayoutCompat.setVisibility((searchSubAdapter3 == null || (collection = searchSubAdapter3.albums) == null || collection.isEmpty()) ? 0 : 8);
            return;
        }
        if (event instanceof GalleryCarrier) {
            // Removes from each album the first photo whose id matches the carried gallery's id.
            SearchSubAdapter searchSubAdapter4 = this.adapter;
            if (searchSubAdapter4 != null) {
                Iterable iterable = searchSubAdapter4.albums;
                if (iterable != null) {
                    int i = 0;
                    for (Object item : iterable) {
                        int i2 = i + 1;
                        // This check only fails after the index has overflowed past
                        // Integer.MAX_VALUE iterations.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Iterable iterable2 = ((AlbumModel) item).getData();
                        Collection<Object> collection2 = new ArrayList();
                        // Example: an album holding ids 5, 7 and 5 with an event id of 5 gives
                        // filtered = [first 5, second 5], and only the first is removed; the
                        // second copy stays.
                        for (Object obj : iterable2) {
                            if (((GalleryModel) obj).getId() == ((GalleryCarrier) event).gallery.getId()) {
                                collection2.add(obj);
                            }
                        }
                        List filtered = new ArrayList(collection2);
                        if (!filtered.isEmpty()) {
                            SearchSubAdapter searchSubAdapter5 = this.adapter;
                            if (searchSubAdapter5 != null) {
                                Intrinsics.checkNotNull(searchSubAdapter5);
                                // albums.get(i) is the same album as item, because i counts
                                // iterations. Only the inner photo list is changed, so the loop
                                // over albums is not disturbed.
                                List<GalleryModel> data = ((AlbumModel) searchSubAdapter5.albums.get(i)).getData();
                                data.remove(filtered.get(0));
                            }
                        }
                        i = i2;
                    }
                }
            }
            // Empty albums are gathered first and removed in one step afterwards, which avoids
            // changing the albums list while iterating it. Example: albums A with one photo and B
            // with none leave only A.
            SearchSubAdapter searchSubAdapter6 = this.adapter;
            Iterable iterable;
            Collection emptyAlbums;
            if (searchSubAdapter6 != null && (iterable = searchSubAdapter6.albums) != null) {
                emptyAlbums = new ArrayList();
                for (Object item2 : iterable) {
                    if (((AlbumModel) item2).getData().isEmpty()) {
                        emptyAlbums.add(item2);
                    }
                }
            } else {
                emptyAlbums = new ArrayList();
            }
            SearchSubAdapter searchSubAdapter7 = this.adapter;
            if (searchSubAdapter7 != null && (collection = searchSubAdapter7.albums) != null) {
                collection.removeAll(emptyAlbums);
            }
            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            ActivitySearchViewAllBinding playbackEventRelay2 = this.binding;
            if (playbackEventRelay2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) playbackEventRelay2.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "emptyLayout");
            SearchSubAdapter searchSubAdapter8 = this.adapter;
            // 0 is View.VISIBLE and 8 is View.GONE, the same rule as the BackEvent branch.
            linearLayoutCompat2.setVisibility((searchSubAdapter8 == null || (collection = searchSubAdapter8.albums) == null || collection.isEmpty()) ? 0 : 8);
        }
    }

    @Override
    public final void onReleaseResources() {
        // If binding was never set, the throw below lands in the outer catch after the adapter is
        // already nulled, so searchData and the view model lists are then left uncleared.
        try {
            SearchSubAdapter searchSubAdapter = this.adapter;
            if (searchSubAdapter != null) {
                ArrayList arrayList = searchSubAdapter.albums;
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
            // The field is nulled before the RecyclerView is detached, so event handlers arriving
            // later skip their adapter work.
            this.adapter = null;
            ActivitySearchViewAllBinding playbackEventRelay = this.binding;
            if (playbackEventRelay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) playbackEventRelay.searchSubRecycler).setAdapter(null);
            this.searchData = null;
            Lazy viewModelLazy = this.viewModelLazy;
            // A separate try means a view model failure does not undo the adapter and binding
            // cleanup already done; errors from either level are only printed to standard output.
            try {
                ((SearchViewModel) viewModelLazy.getValue()).galleryModels.clear();
                // The current value of searchResults may be null, in which case only the observers
                // are removed.
                ArrayList list = (ArrayList) ((SearchViewModel) viewModelLazy.getValue()).searchResults.getValue();
                if (list != null) {
                    list.clear();
                }
                ((SearchViewModel) viewModelLazy.getValue()).searchResults.removeObservers(this);
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println((Object) message);
            }
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println((Object) message2);
        }
    }

    @Override
    public final void onSetupComplete() {
        // Forces the helper lazy to initialise; the returned value is not kept.
        this.helperLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ArrayList<AlbumModel> arrayList;
        super.onCreate(savedInstanceState);
        // Inflates the layout without a parent and looks up each required child by id.
        View mBinding = getLayoutInflater().inflate(R.layout.activity_search_view_all, null, false);
        // i holds the id currently being looked up, so the exception at the end names the first
        // view that was missing.
        int i = R.id.emptyLayout;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(R.id.emptyLayout, mBinding);
        if (linearLayoutCompat != null) {
            i = R.id.searchSubRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.searchSubRecycler, mBinding);
            if (recyclerView != null) {
                i = R.id.toolBarLayout;
                View findView = ViewFinder.findView(R.id.toolBarLayout, mBinding);
                if (findView != null) {
                    RelativeLayout root = (RelativeLayout) mBinding;
                    // Binding is built from the root RelativeLayout, the empty layout, the
                    // recycler and the bound toolbar, and must exist before any code below reads
                    // this.binding.
                    ActivitySearchViewAllBinding playbackEventRelay = new ActivitySearchViewAllBinding(root, linearLayoutCompat, recyclerView, EditorToolbarBinding.bind(findView));
                    this.binding = playbackEventRelay;
                    setContentView(root);
                    StringPref searchDataPref = getPreferenceStore().getSearchData();
                    String json;
                    SearchData data;
                    if (searchDataPref != null && (json = searchDataPref.getValue()) != null) {
                        // Same parsing as in the BackEvent branch; an absent or empty preference
                        // yields null data.
                        data = json.length() == 0 ? null : (SearchData) GsonKt.getGson().fromJson(json, SearchData.class);
                    } else {
                        data = null;
                    }
                    this.searchData = data;
                    ActivitySearchViewAllBinding playbackEventRelay2 = this.binding;
                    if (playbackEventRelay2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditorToolbarBinding) playbackEventRelay2.toolBarLayout).titleText.setText(data != null ? data.getTitle() : null);
                    ActivitySearchViewAllBinding playbackEventRelay3 = this.binding;
                    if (playbackEventRelay3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditorToolbarBinding editorToolbarBinding = (EditorToolbarBinding) playbackEventRelay3.toolBarLayout;
                    editorToolbarBinding.backButton.setOnClickListener(new OnboardingClickListener(this, 1));
                    SearchData searchData = this.searchData;
                    // The adapter starts with the stored album list, or an empty one, plus the
                    // stored type or 0.
                    if (searchData == null || (arrayList = searchData.getDataList()) == null) {
                        arrayList = new ArrayList<>();
                    }
                    SearchData searchData2 = this.searchData;
                    this.adapter = new SearchSubAdapter(this, arrayList, searchData2 != null ? searchData2.getType() : 0, false, new UiActionHandler(this, 23));
                    ActivitySearchViewAllBinding playbackEventRelay4 = this.binding;
                    if (playbackEventRelay4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView subRecycler = (RecyclerView) playbackEventRelay4.searchSubRecycler;
                    // Three columns per row.
                    subRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                    subRecycler.setAdapter(this.adapter);
                    return;
                }
            }
        }
        // Reached only when one of the three views is absent; the message uses the resource name
        // of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(mBinding.getResources().getResourceName(i)));
    }
}
