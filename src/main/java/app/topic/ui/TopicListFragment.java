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

import ai.avatar.sub.ViewModelFactoryLambda;
import app.animation.update.ClickDispatcher2;
import app.camera.LambdaAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.fragment.BaseEventFragment;
import app.gallery.event.GalleryAction;
import app.image.TopicSelectionHandler;
import org.koin.core.scope.Scope;
import app.alleria.state.NewsViewModel;
import app.alleria.state.TopicsLoadLambda;
import app.prefs2.StringPref;
import app.provider.FragmentProviderLambda;
import app.topics.TopicAdapter;
import app.ui.dispatch.ProviderLambda;
import app.views.ViewFinder;
import app.viewbinding.LayoutBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Topic picker screen. It builds its views by hand from fragment_topic_list, starts a topic load
 * for the resolved language and lists topics two per row.
 */
public final class TopicListFragment extends BaseEventFragment {

    public static final int START_INDEX = 0;

    public LayoutBinding binding;
    public TopicAdapter topicAdapter;
    public final Lazy viewModel;
    public final ArrayList topics;

    public TopicListFragment() {
        ProviderLambda ownerProducer = new ProviderLambda(this, 4);
        // The view model is created on the first getValue(). NONE means the lazy takes no lock, so
        // it must only be read from the main thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelFactoryLambda(this, null, ownerProducer, null, null, 3));
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentProviderLambda(this, 8));
        this.topics = new ArrayList<>();
    }


    /**
     * Picks the language for the topic request. An empty new code, or one equal to the stored
     * code, falls back to the stored code; otherwise the new code wins. For example, old "en" with
     * new "" gives "en", and old "en" with new "fr" gives "fr". A missing preference counts as "",
     * so two missing preferences give "".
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
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the container's layout params are
        // never applied to the root.
        View rootView = layoutInflater.inflate(R.layout.fragment_topic_list, null, false);
        // missingId always holds the ID being looked up at that moment, so on failure the
        // exception below names the first absent view.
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
                                    // The layout's root must be a LinearLayoutCompat or this cast
                                    // throws.
                                    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                                    this.binding = new LayoutBinding(root, back, noData, noInternetConnection,
                                            recyclerView, relativeLayout, topicTitle, divider, 8);
                                    // The language is resolved once per view creation, so a
                                    // preference change takes effect only on the next
                                    // onCreateView.
                                    String language = resolveLanguage();
                                    Lazy lazy = this.viewModel;
                                    NewsViewModel newsViewModel = (NewsViewModel) lazy.getValue();
                                    // Load the topics for the chosen language on the view model's scope
                                    BuildersKt.launch(Scope.of(newsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopicsLoadLambda(newsViewModel, language, null));

                                    LayoutBinding layoutBinding = this.binding;
                                    RecyclerView recyclerView1 = layoutBinding != null ? (RecyclerView) layoutBinding.recyclerView : null;
                                    if (recyclerView1 != null) {
                                        recyclerView1.setLayoutManager(new LinearLayoutManager(requireContext()));
                                    }
                                    LayoutBinding layoutBinding2 = this.binding;
                                    if (layoutBinding2 != null) {
                                        RecyclerView recyclerView2 = (RecyclerView) layoutBinding2.recyclerView;
                                        if (recyclerView2 != null) {
                                            // This grid manager replaces the linear one set just
                                            // above, so topics show two per row.
                                            recyclerView2.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                                        }
                                    }
                                    LayoutBinding layoutBinding3 = this.binding;
                                    if (layoutBinding3 != null) {
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) layoutBinding3.backButton;
                                        if (appCompatImageView != null) {
                                            appCompatImageView.setOnClickListener(new ClickDispatcher2(this, 17));
                                        }
                                    }
                                    Context context = requireContext();
                                    FragmentActivity requireActivity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                    // The adapter starts with an empty list. Rows arrive through
                                    // the topicsState observer below.
                                    TopicAdapter adapter = this.topicAdapter = new TopicAdapter(context, requireActivity,
                                            new ArrayList<>(), new TopicSelectionHandler(this, 1));

                                    LayoutBinding layoutBinding4 = this.binding;
                                    RecyclerView recyclerView3 = layoutBinding4 != null ? (RecyclerView) layoutBinding4.recyclerView : null;
                                    if (recyclerView3 != null) {
                                        recyclerView3.setAdapter(adapter);
                                    }

                                    LiveData topicsState = ((NewsViewModel) lazy.getValue()).topicsState;
                                    // The activity is the lifecycle owner here, so this observer
                                    // follows the activity's lifecycle rather than this fragment's
                                    // view.
                                    topicsState.observe(requireActivity(), new LambdaAdapter(10, new ActionLambda2(this, 0)));

                                    LayoutBinding layoutBinding5 = this.binding;
                                    // binding was assigned earlier in this same call, so this
                                    // check passes here.
                                    Intrinsics.checkNotNull(layoutBinding5);
                                    return layoutBinding5.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID into its full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
