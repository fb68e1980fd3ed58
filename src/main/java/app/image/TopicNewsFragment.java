/*
 * Builds a list screen for one topic's news. When the view is created it reads the device country
 * code, picks a language from the preference store, asks NewsViewModel to load news for the topic,
 * and wires a RecyclerView to a TopicAdapter over the topics list. The topic field must be set
 * before onCreateView runs, or no load is requested. The adapter is kept in a field, and
 * MultiActionLambda 29 observes the view model's selectedTopic, reaching the topic and the adapter
 * through the two getters.
 */
package app.image;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.flow.MultiActionLambda;
import app.topics.TopicAdapter;
import app.fragment.BaseEventFragment;
import app.binding2.FragmentBinding;
import app.sql.CursorUtil;
import app.gallery.task.GalleryUtils;
import app.languageselection.ComponentDependencyResolver;
import app.gallery.event.GalleryAction;
import ai.avatar.sub.ViewModelProducer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.camera.LambdaAdapter;
import app.prefs2.StringPref;
import app.news.repository.NewsViewModel;
import app.ui.dispatch.ProviderLambda;
import app.views.ViewFinder;

public final class TopicNewsFragment extends BaseEventFragment {
    public FragmentBinding binding;
    /**
     * Created on the first getValue through ViewModelProducer. Mode NONE means the lazy does no
     * locking, so it must only be read from one thread; here that is onCreateView on the main
     * thread.
     */
    public final Lazy viewModel;
    /**
     * Null unless a caller sets it before the view is created; onCreateView skips the news request
     * when it is null.
     */
    public TopicItem topic;
    public final ArrayList topics;
    /**
     * Empty until onCreateView reads it, and left unchanged when the fragment is not alive at that
     * point.
     */
    public String countryCode;
    public TopicAdapter adapter;

    public TopicNewsFragment() {
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, null, new ProviderLambda(this, 3), null, null, 2));
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentDependencyResolver(this, 5));
        topics = new ArrayList<>();
        countryCode = "";
    }

    /** The page's topic and its list's adapter, as its result handler (MultiActionLambda 29) names them. */
    public final TopicItem getSelectedTopic() {
        return topic;
    }

    /**
     * Null until onCreateView creates the adapter.
     */
    public final TopicAdapter getNewsAdapter() {
        return adapter;
    }

    @Override
    public final void onEvent(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the layout root gets no layout parameters generated from
        // container; the inflater argument is only null-checked.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_topic_news_list, null, false);
        int i = R.id.noNews;
        RelativeLayout relativeLayout = ViewFinder.findView(R.id.noNews, inflate);
        if (relativeLayout != null) {
            i = R.id.topics_recycler;
            RecyclerView recyclerView = ViewFinder.findView(R.id.topics_recycler, inflate);
            if (recyclerView != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                binding = new FragmentBinding(5, root, relativeLayout, recyclerView);
                ConstraintLayout root2 = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                if (GalleryUtils.isFragmentAlive(this)) {
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    int i2 = getResources().getInteger(R.integer.DEVICE_COUNTRY);
                    countryCode = CursorUtil.getCountryCode(requireContext, i2);
                }
                TopicItem topic = this.topic;
                Lazy lazyViewModel = this.viewModel;
                if (topic != null && binding != null) {
                    // A newly chosen language overrides the stored one
                    StringPref languageCode = getPreferenceStore().getLanguageCode();
                    String language;
                    // A missing preference gives an empty language, while a preference with no
                    // value gives "en".
                    if (languageCode == null || (language = languageCode.getOrDefault("en")) == null) {
                        language = "";
                    }
                    StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
                    String newLanguage;
                    if (newLanguageCode == null || (newLanguage = newLanguageCode.getOrDefault("")) == null) {
                        newLanguage = "";
                    }
                    // For example, stored "en" and new "hi" request "hi"; a new value of "" or
                    // "en" keeps "en".
                    if (!Intrinsics.areEqual(newLanguage, "") && !Intrinsics.areEqual(newLanguage, language)) {
                        language = newLanguage;
                    }
                    NewsViewModel value = (NewsViewModel) lazyViewModel.getValue();
                    if (value != null) {
                        TopicItem topic2 = this.topic;
                        Intrinsics.checkNotNull(topic2);
                        // countryCode was read from the device above, before this request.
                        value.loadTopicNews(topic2.getTopic(), language, countryCode);
                    }
                }
                RecyclerView topicRecyclerView = binding != null ? (RecyclerView) binding.contentView : null;
                if (topicRecyclerView != null) {
                    // Vertical orientation (1), with items not in reverse order.
                    topicRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                }
                RecyclerView recyclerView2 = binding != null ? (RecyclerView) binding.contentView : null;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                }
                Context context = requireContext();
                ArrayList arrayList = topics;
                // The adapter receives the fragment's topics list and a TopicSelectionHandler
                // bound to this fragment. It is stored before being attached, so getNewsAdapter
                // can return it to the observer.
                TopicSelectionHandler handler = new TopicSelectionHandler(this, 0);
                TopicAdapter topicAdapter = new TopicAdapter(context, arrayList, handler);
                adapter = topicAdapter;
                RecyclerView adapterRecyclerView = binding != null ? (RecyclerView) binding.contentView : null;
                if (adapterRecyclerView != null) {
                    adapterRecyclerView.setAdapter(topicAdapter);
                }
                // Here the view model is read without a null check, unlike the load above.
                // selectedTopic is observed through MultiActionLambda 29, wrapped by LambdaAdapter
                // 7.
                LiveData viewModel = ((NewsViewModel) this.viewModel.getValue()).selectedTopic;
                FragmentActivity requireActivity = requireActivity();
                MultiActionLambda multiActionLambda = new MultiActionLambda(this, 29);
                // The observer is tied to this fragment's view lifecycle and is removed when the
                // view is destroyed.
                viewModel.observe(getViewLifecycleOwner(), new LambdaAdapter(7, multiActionLambda));
                return root2;
            }
        }
        // i still holds the ID of the first lookup that returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }
}
