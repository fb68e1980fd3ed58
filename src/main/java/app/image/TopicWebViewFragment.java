/*
 * Shows the page for NewsViewModel's currentTopic in a WebView, under a bar whose title is the
 * host part of that address. onCreateView blanks any page left in an earlier binding and inflates
 * the layout, requiring eight views. When the fragment is alive it fetches the view model from the
 * activity's ViewModelStore. It then enables JavaScript, installs a ProgressWebViewClient given
 * the progress bar, and loads the page. onPause swaps the page for about:blank and clears the
 * title. onResume shows the progress bar, loads currentTopic again and rebuilds the title, so
 * currentTopic is read afresh at each of these points.
 */
package app.image;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.fragment.BaseEventFragment;
import app.layoutbinding.ScreenBinding;
import app.gallery.event.GalleryAction;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import app.gallery.task.GalleryUtils;
import app.news.repository.NewsViewModel;
import app.views.ViewFinder;

public final class TopicWebViewFragment extends BaseEventFragment {
    /**
     * Replaced on every onCreateView; the earlier instance is still held when the blanking step at
     * the top of onCreateView runs.
     */
    public ScreenBinding binding;
    /**
     * Null until onCreateView finds the fragment alive; every use below checks it and falls back
     * to an empty address.
     */
    public NewsViewModel viewModel;

    @Override
    public final void onEvent(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Blank out a previously loaded page before the view is rebuilt
        try {
            NewsViewModel newsViewModel2 = this.viewModel;
            ScreenBinding oldBinding = this.binding;
            // On first creation binding is still null, so this only fires when the view is rebuilt
            // while a topic is set.
            if (newsViewModel2 != null && newsViewModel2.currentTopic != null && oldBinding != null && oldBinding.webView != null) {
                oldBinding.webView.loadUrl("about:blank");
            }
        } catch (Exception e) {
            Log.e("TAG", "onCreateView: Exception: " + e);
        }
        View inflate = getLayoutInflater().inflate(R.layout.fragment_topic_web_view, null, false);
        // i tracks the ID being looked up so the exception at the end names the first missing
        // view. linearLayout and topicTopBar are only required to exist and are not passed to the
        // binding.
        int i = R.id.helpView;
        View view = ViewFinder.findView(R.id.helpView, inflate);
        if (view != null) {
            i = R.id.linearLayout;
            LinearLayout linearLayout = ViewFinder.findView(R.id.linearLayout, inflate);
            if (linearLayout != null) {
                i = R.id.topic_back;
                AppCompatImageView topicBack = ViewFinder.findView(R.id.topic_back, inflate);
                if (topicBack != null) {
                    i = R.id.topicProgressbar;
                    ProgressBar topicProgressbar = ViewFinder.findView(R.id.topicProgressbar, inflate);
                    if (topicProgressbar != null) {
                        i = R.id.topic_three_dots;
                        AppCompatImageView topicThreeDots = ViewFinder.findView(R.id.topic_three_dots, inflate);
                        if (topicThreeDots != null) {
                            i = R.id.topic_topBar;
                            RelativeLayout topicTopBar = ViewFinder.findView(R.id.topic_topBar, inflate);
                            if (topicTopBar != null) {
                                i = R.id.topic_url;
                                AppCompatTextView topicUrl = ViewFinder.findView(R.id.topic_url, inflate);
                                if (topicUrl != null) {
                                    i = R.id.webview;
                                    WebView webview = ViewFinder.findView(R.id.webview, inflate);
                                    if (webview != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        this.binding = new ScreenBinding(root, view, topicBack, topicProgressbar, topicThreeDots, topicUrl, webview);
                                        // When the fragment is not alive, the view model from an
                                        // earlier creation, if any, stays in use.
                                        if (GalleryUtils.isFragmentAlive(this)) {
                                            // Share the view model with the hosting activity
                                            FragmentActivity activity = requireActivity();
                                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                            ViewModelStore store = activity.getViewModelStore();
                                            Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                                            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                                            Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                                            Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
                                            // Scoping to the activity's store means every fragment
                                            // of that activity that asks for NewsViewModel this
                                            // way gets the same instance, and so the same
                                            // currentTopic.
                                            ViewModelProvider createViewModelProvider = new ViewModelProvider(store, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                            KClass classReference = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
                                            String qualifiedName = classReference.getQualifiedName();
                                            // Only local or anonymous classes lack a qualified
                                            // name, and NewsViewModel is a named class.
                                            if (qualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
                                            }

                                            // The key repeats the one ViewModelProvider.get(Class)
                                            // builds from the default-key prefix and the qualified
                                            // class name, so this lookup finds the instance that
                                            // call would create or return.
                                            this.viewModel = (NewsViewModel) createViewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classReference);
                                        }
                                        ScreenBinding loadingBinding = this.binding;
                                        View progressBar = loadingBinding != null ? loadingBinding.progressBar : null;
                                        if (progressBar != null) {
                                            // The bar is made visible before the load starts; the
                                            // same ProgressBar is handed to the WebViewClient set
                                            // below.
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                        ScreenBinding webBinding = this.binding;
                                        if (webBinding != null) {
                                            WebView wv = webBinding.webView;
                                            WebSettings settings = wv != null ? wv.getSettings() : null;
                                            if (settings != null) {
                                                // The setting applies to every page this WebView
                                                // loads, including later navigations from the topic
                                                // page.
                                                settings.setJavaScriptEnabled(true);
                                            }
                                            ScreenBinding wvBinding = this.binding;
                                            // binding was assigned above, so this check does not
                                            // fail here.
                                            Intrinsics.checkNotNull(wvBinding);
                                            ProgressBar topicProgressbar2 = wvBinding.progressBar;
                                            Intrinsics.checkNotNullExpressionValue(topicProgressbar2, "topicProgressbar");
                                            ProgressWebViewClient progressWebViewClient = new ProgressWebViewClient(topicProgressbar2, 0);
                                            ScreenBinding clientBinding = this.binding;
                                            WebView webView = clientBinding != null ? clientBinding.webView : null;
                                            if (webView != null) {
                                                webView.setWebViewClient(progressWebViewClient);
                                            }
                                        }
                                        NewsViewModel newsViewModel3 = this.viewModel;
                                        String str = "";
                                        String str2;
                                        String n = (newsViewModel3 == null || (str2 = newsViewModel3.currentTopic) == null) ? null : StringsKt.replace(StringsKt.replace(str2, "https://", str, false), "http://", str, false);
                                        String substringBefore = n != null ? StringsKt.substringBefore(n, "/", n) : null;
                                        TextView urlbinding = binding != null ? binding.titleText : null;
                                        if (urlbinding != null) {
                                            urlbinding.setText(substringBefore);
                                        }
                                        ScreenBinding webBinding2 = this.binding;
                                        WebView webView2 = webBinding2 != null ? webBinding2.webView : null;
                                        if (webView2 != null) {
                                            if (viewModel != null) {
                                                String str3 = viewModel.currentTopic;
                                                if (str3 != null) {
                                                    str = str3;
                                                }
                                            }
                                            // With no view model or no topic, the WebView is asked
                                            // to load an empty string.
                                            webView2.loadUrl(str);
                                        }
                                        ScreenBinding backbinding = this.binding;
                                        View iconView = backbinding != null ? backbinding.iconView : null;
                                        if (iconView != null) {
                                            // Both buttons use a SearchClickListener bound to this
                                            // fragment, told apart by the second argument: 0 here
                                            // and 1 below.
                                            iconView.setOnClickListener(new SearchClickListener(this,0));
                                        }
                                        ScreenBinding stateBinding = this.binding;
                                        View backButton = stateBinding != null ? stateBinding.backButton : null;
                                        if (backButton != null) {
                                            backButton.setOnClickListener(new SearchClickListener(this,1));
                                        }
                                        ScreenBinding screenBinding = binding;
                                        // binding is non-null here, as it was set earlier in this
                                        // method.
                                        Intrinsics.checkNotNull(screenBinding);

                                        ConstraintLayout root2 = screenBinding.rootLayout;
                                        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                                        return root2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        ScreenBinding loadingBinding = this.binding;
        WebView webView = loadingBinding != null ? loadingBinding.webView : null;
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
        ScreenBinding titleBinding = binding;
        TextView topicUrl = titleBinding != null ? titleBinding.titleText : null;
        if (topicUrl != null) {
            topicUrl.setText("");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenBinding loadBinding = this.binding;
        View progressBar = loadBinding != null ? loadBinding.progressBar : null;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ScreenBinding loadBinding2 = this.binding;
        WebView webView = loadBinding2 != null ? loadBinding2.webView : null;
        if (webView != null) {
            String str = "";
            if (viewModel != null) {
                String str2 = viewModel.currentTopic;
                if (str2 != null) {
                    str = str2;
                }
            }

            webView.loadUrl(str);
        }

        NewsViewModel model = viewModel;
        String str3;
        // Same host extraction as in onCreateView: both schemes are removed and the text before
        // the first slash is kept.
        String str = (model == null || (str3 = model.currentTopic) == null) ? null : StringsKt.replace(StringsKt.replace(str3, "https://", "", false), "http://", "", false);
        String substringBefore = str != null ? StringsKt.substringBefore(str, "/", str) : null;
        ScreenBinding topicBinding = this.binding;
        TextView topic = topicBinding !=null?topicBinding.titleText:null;
        if(topic!=null){
            topic.setText(substringBefore);
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
