/*
 * A list screen that shows news topics in a two-column grid and passes the chosen one to the news
 * page. onCreateView looks up each required child view and throws NullPointerException naming the
 * first one that is missing. It picks a language from the preference store, asks the
 * activity-scoped NewsViewModel to load topics for it, and observes that model's uiState for as
 * long as the view lives. onTopicSelected hands the topic to the TopicDetailsFragment at index 1
 * of the activity's TabPagerAdapter and starts its load. handleError switches between the offline
 * and no-data panels, but only after onCreateView has set the binding.
 */
package app.topic.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.animation.update.ClickDispatcher;
import app.camera.LambdaAdapter;
import app.fragment.BaseEventFragment;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.image.TopicSelectionHandler;
import app.news.repository.NewsViewModel;
import app.prefs2.StringPref;
import app.topic.TopicDetailsFragment;
import app.topics.TabPagerAdapter;
import app.topics.TopicAdapter2;
import androidx.lifecycle.ViewModelStoreOwner;
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.example.inshortnews.features.languageselection.topics.TopicActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.views.ViewFinder;
import app.viewbinding.LayoutBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class TopicListFragment extends BaseEventFragment {

    public static final int START_INDEX = 0;

    /**
     * Null until onCreateView has found every required view; handleError returns early while it is
     * null.
     */
    public LayoutBinding binding;
    public TopicAdapter2 topicAdapter;
    public final Lazy viewModel;
    public final ArrayList topics;

    public TopicListFragment() {
        // The view model is created on the first getValue(), from the app's Koin definitions and
        // owned by the activity, so the topic's news page shares it.
        this.viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(NewsViewModel.class),
                null, (Function0<ViewModelStoreOwner>) () -> requireActivity(), null, null, null);
        this.topics = new ArrayList<>();
    }


    /**
     * Returns the new language code unless it is empty, in which case the old one is used.
     * Example: old "en" and new "hi" gives "hi"; new "" gives "en". An unset old code falls back
     * to "en", and a missing preference becomes "".
     */
    public final String resolveLanguage() {
        StringPref languageCode = getPreferenceStore().getLanguageCode();
        String oldLang = languageCode != null ? languageCode.getOrDefault("en") : null;
        if (oldLang == null) {
            oldLang = "";
        }

        StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
        String newLang = newLanguageCode != null ? newLanguageCode.getOrDefault("") : null;
        if (newLang == null) {
            newLang = "";
        }

        String lang;
        if (Intrinsics.areEqual(newLang, "")) {
            lang = oldLang;
        } else if (Intrinsics.areEqual(newLang, oldLang)) {
            lang = oldLang;
        } else {
            lang = newLang;
        }
        return lang;
    }

    @Override
    public final void onEvent(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout comes from the fragment's own inflater, not the parameter, and is not
        // attached to a parent; the container is left unused.
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.fragment_topic_list, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first view that was not found. For example, if noData is absent it names R.id.noData.
        int missingId = R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewFinder.findChildView(R.id.back, rootView);
        if (back != null) {
            missingId = R.id.noData;
            LinearLayoutCompat noData = (LinearLayoutCompat) ViewFinder.findChildView(R.id.noData, rootView);
            if (noData != null) {
                missingId = R.id.noInternetConnection;
                LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) ViewFinder.findChildView(R.id.noInternetConnection,
                        rootView);
                if (noInternetConnection != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.recyclerView, rootView);
                    if (recyclerView != null) {
                        missingId = R.id.relativeLayout;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(R.id.relativeLayout,
                                rootView);
                        if (relativeLayout != null) {
                            missingId = R.id.topicTittle;
                            AppCompatTextView topicTitle = (AppCompatTextView) ViewFinder.findChildView(R.id.topicTittle,
                                    rootView);
                            if (topicTitle != null) {
                                missingId = R.id.view;
                                View divider = ViewFinder.findChildView(R.id.view, rootView);
                                if (divider != null) {
                                    // The layout root must be a LinearLayoutCompat, or this cast
                                    // throws.
                                    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                                    this.binding = new LayoutBinding(root, back, noData, noInternetConnection,
                                            recyclerView, relativeLayout, topicTitle, divider, 8);
                                    String language = resolveLanguage();
                                    Lazy lazy = this.viewModel;
                                    // The lazy delegate returns the same view model on every
                                    // getValue, so the loadTopics call and the observer below use
                                    // one instance.
                                    NewsViewModel newsViewModel = (NewsViewModel) lazy.getValue();
                                    // Load the topics for the chosen language on the view model's scope
                                    newsViewModel.loadTopics(language, null);

                                    LayoutBinding layoutBinding = this.binding;
                                    RecyclerView recyclerView1 = layoutBinding != null ? (RecyclerView) layoutBinding.recyclerView : null;
                                    if (recyclerView1 != null) {
                                        // This linear manager is replaced right away by the
                                        // two-column grid below, so the grid is the layout that
                                        // takes effect.
                                        recyclerView1.setLayoutManager(new LinearLayoutManager(requireContext()));
                                    }
                                    LayoutBinding layoutBinding2 = this.binding;
                                    if (layoutBinding2 != null) {
                                        RecyclerView recyclerView2 = (RecyclerView) layoutBinding2.recyclerView;
                                        if (recyclerView2 != null) {
                                            recyclerView2.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                                        }
                                    }
                                    LayoutBinding layoutBinding3 = this.binding;
                                    if (layoutBinding3 != null) {
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) layoutBinding3.backButton;
                                        if (appCompatImageView != null) {
                                            // Clicks on the back button go to a ClickDispatcher
                                            // built with this fragment and the value 17.
                                            appCompatImageView.setOnClickListener(new ClickDispatcher(this, 17));
                                        }
                                    }
                                    Context context = requireContext();
                                    FragmentActivity requireActivity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                    // The adapter starts with an empty list, and
                                    // TopicSelectionHandler gets this fragment so a chosen item
                                    // can reach it.
                                    TopicAdapter2 adapter = this.topicAdapter = new TopicAdapter2(context, requireActivity,
                                            new ArrayList<>(), new TopicSelectionHandler(this, 1));

                                    LayoutBinding layoutBinding4 = this.binding;
                                    RecyclerView recyclerView3 = layoutBinding4 != null ? (RecyclerView) layoutBinding4.recyclerView : null;
                                    if (recyclerView3 != null) {
                                        recyclerView3.setAdapter(adapter);
                                    }

                                    LiveData topicsState = ((NewsViewModel) lazy.getValue()).uiState;
                                    // The fragment's view is the lifecycle owner here, so this
                                    // observer follows this fragment's view rather than the
                                    // activity's lifecycle.
                                    topicsState.observe(getViewLifecycleOwner(), new LambdaAdapter(10, new ActionLambda(this, 0)));

                                    LayoutBinding layoutBinding5 = this.binding;
                                    // Cannot fail here, because the binding was assigned above in
                                    // this same branch.
                                    Intrinsics.checkNotNull(layoutBinding5);
                                    return layoutBinding5.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message adds the resource name of the
        // missing ID.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * A topic of the list was chosen (TopicSelectionHandler, after the pager moved to the news
     * page): the topic becomes the news page's category and title, and its first page loads.
     */
    public final void onTopicSelected(TopicItem topic) {
        NewsViewModel newsViewModel = (NewsViewModel) this.viewModel.getValue();
        newsViewModel.selectedLanguage.setValue(topic.getLabel());
        // Assumes the host is a TopicActivity whose pager uses a TabPagerAdapter with a
        // TopicDetailsFragment at index 1; any other setup throws ClassCastException.
        TabPagerAdapter pages = (TabPagerAdapter) ((TopicActivity) requireActivity()).getPagerHolder().pager.getAdapter();
        TopicDetailsFragment details = (TopicDetailsFragment) pages.fragments.get(1);
        // pendingLoad has to be set before loadNews is called, so the load uses this topic.
        details.pendingLoad = topic.getTopic();
        details.loadNews();
    }

    /** A failed topic load: the offline panel without a network, else the no-data panel. */
    public final void handleError(Object state) {
        // Skips the update before onCreateView has built the binding or once the fragment is no
        // longer alive.
        if (this.binding == null || !GalleryUtils.isFragmentAlive(this)) {
            return;
        }
        boolean online = GalleryUtils.isInternetAvailable(requireActivity());
        // The list is always hidden. Online, for example, that leaves only the no-data panel
        // visible; offline, only the offline panel.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.noInternetConnection.setVisibility(online ? View.GONE : View.VISIBLE);
        this.binding.noData.setVisibility(online ? View.VISIBLE : View.GONE);
    }
}
