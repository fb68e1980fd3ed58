/*
 * Shows a web page whose URL is the category string of a NewsViewModel shared through the
 * activity. onCreateView inflates the layout and binds the views into a ScreenBinding, throwing if
 * any required view is missing. It then fetches the view model from the activity's ViewModelStore,
 * loads the category in a WebView with a ProgressWebViewClient, and shows the URL's host as the
 * title. onPause swaps the page for "about:blank" and clears the title. onResume shows the
 * progress bar, loads the category again and restores the title, so the page is fetched again each
 * time the fragment resumes. Events from BaseEventFragment are accepted and ignored.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.fragment.BaseEventFragment;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.layoutbinding.ScreenBinding;
import app.news.repository.NewsViewModel;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.views.ViewFinder;

public final class NewsWebViewFragment extends BaseEventFragment {
    public ScreenBinding binding;
    public NewsViewModel viewModel;
    public static final int DEFAULT_VERSION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stays null unless the binding supplies a title view, in which case the title is set
        // below.
        TextView titleView = null;

        // The field is still null on first creation, so this only affects a later view. In that
        // case a missing category is set to "about:blank" before the lookup below.
        try {
            NewsViewModel model = this.viewModel;
            if (model != null && model.category == null) {
                model.category = "about:blank";
            }
        } catch (Exception e) {
            // A failure is only logged, and view creation carries on.
            Log.e("TAG", "onCreateView: Exception: " + e);
        }

        // Inflated without a parent and without attaching, since the fragment system attaches the
        // returned root itself.
        View root = this.getLayoutInflater()
                .inflate(R.layout.fragment_news_web_view, null, false);
        // The id is updated before each lookup, so if any lookup returns null, the error at the
        // end names the first view that was missing.
        int id = R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewFinder.findView(id, root);
        if (back != null) {
            id = R.id.helpView;
            View helpView = ViewFinder.findView(id, root);
            if (helpView != null) {
                id = R.id.linearLayout4;
                // This view and the bottom bar are only checked for presence; neither is passed to
                // the binding.
                LinearLayout linearL = (LinearLayout) ViewFinder.findView(id, root);
                if (linearL != null) {
                    id = R.id.mBottomBar;
                    RelativeLayout botBar = (RelativeLayout) ViewFinder.findView(id, root);
                    if (botBar != null) {
                        id = R.id.progressbar;
                        ProgressBar progress = (ProgressBar) ViewFinder.findView(id, root);
                        if (progress != null) {
                            id = R.id.three_dots;
                            AppCompatImageView three = (AppCompatImageView) ViewFinder.findView(id, root);
                            if (three != null) {
                                id = R.id.url;
                                AppCompatTextView url = (AppCompatTextView) ViewFinder.findView(id, root);
                                if (url != null) {
                                    id = R.id.webview;
                                    WebView web = (WebView) ViewFinder.findView(id, root);
                                    if (web != null) {
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        this.binding = new ScreenBinding(layout, back, helpView, progress, three, url, web);
                                        // The view model is fetched only when isFragmentAlive
                                        // returns true; otherwise viewModel keeps its earlier
                                        // value, which is null on first creation, and the URL
                                        // loaded below becomes "".
                                        if (GalleryUtils.isFragmentAlive(this)) {
                                            FragmentActivity activity = this.requireActivity();
                                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                            ViewModelStore viewModelStore = activity.getViewModelStore();
                                            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                                            CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                                            Intrinsics.checkNotNullParameter(factory, "factory");
                                            Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
                                            // Uses the activity's store, so every fragment in the
                                            // same activity that asks with the same key gets the
                                            // same NewsViewModel instance.
                                            ViewModelProvider lookup = new ViewModelProvider(viewModelStore, factory, creationExtras);
                                            KClass modelClass = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
                                            String qualifiedName = modelClass.getQualifiedName();
                                            if (qualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            // The key is the default key prefix plus the class's
                                            // qualified name, the same form ViewModelProvider uses
                                            // when no key is given, so lookups by class alone
                                            // share this instance.
                                            this.viewModel = (NewsViewModel) lookup.get(
                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                                        }

                                        ScreenBinding screen = this.binding;
                                        View progressView;
                                        if (screen != null) {
                                            progressView = screen.progressBar;
                                        } else {
                                            progressView = null;
                                        }

                                        if (progressView != null) {
                                            // Shown until the client reports that the page has
                                            // finished.
                                            progressView.setVisibility(View.VISIBLE);
                                        }

                                        ScreenBinding webBinding = this.binding;
                                        if (webBinding != null) {
                                            WebView webView = webBinding.webView;
                                            WebSettings settings;
                                            if (webView != null) {
                                                settings = webView.getSettings();
                                            } else {
                                                settings = null;
                                            }

                                            if (settings != null) {
                                                // Enabled before the first loadUrl so that scripts
                                                // on the first page run.
                                                settings.setJavaScriptEnabled(true);
                                            }

                                            ScreenBinding current = this.binding;
                                            Intrinsics.checkNotNull(current);
                                            ProgressBar progressBar = current.progressBar;
                                            Intrinsics.checkNotNullExpressionValue(progressBar, "progressbar");
                                            // The client hides this progress bar after each page
                                            // finishes and keeps followed links inside this
                                            // WebView.
                                            ProgressWebViewClient client = new ProgressWebViewClient(progressBar, 1);
                                            ScreenBinding clientBinding = this.binding;
                                            WebView clientWebView;
                                            if (clientBinding != null) {
                                                clientWebView = clientBinding.webView;
                                            } else {
                                                clientWebView = null;
                                            }

                                            if (clientWebView != null) {
                                                // Set before loadUrl so the first load's finish
                                                // reaches the client.
                                                clientWebView.setWebViewClient(client);
                                            }

                                            NewsViewModel model = this.viewModel;
                                            String pageUrl = "";
                                            String category;
                                            String host;
                                            if (model != null && (category = model.category) != null) {
                                                host = StringsKt.replace(StringsKt.replace(category, "https://", "", false), "http://", "", false);
                                            } else {
                                                host = null;
                                            }

                                            // When there is no slash, the third argument makes
                                            // substringBefore return the whole string.
                                            String hostText = host != null ? StringsKt.substringBefore(host, "/", host) : null;
                                            ScreenBinding titleBinding = this.binding;
                                            if (titleBinding != null) {
                                                titleView = titleBinding.titleText;
                                            }

                                            if (titleView != null) {
                                                // A null hostText leaves the title empty, because
                                                // TextView shows null as empty text.
                                                titleView.setText(hostText);
                                            }

                                            ScreenBinding loadBinding = this.binding;
                                            if (loadBinding != null) {
                                                WebView page = loadBinding.webView;
                                                if (page != null) {
                                                    NewsViewModel currentModel = this.viewModel;
                                                    if (currentModel != null) {
                                                        String savedUrl = currentModel.category;
                                                        if (savedUrl != null) {
                                                            pageUrl = savedUrl;
                                                        }
                                                    }

                                                    // pageUrl stays "" when there is no view model or no
                                                    // category, so an empty URL is loaded.
                                                    page.loadUrl(pageUrl);
                                                }
                                            }
                                        }

                                        ScreenBinding iconBinding = this.binding;
                                        if (iconBinding != null) {
                                            View iconView = iconBinding.iconView;
                                            if (iconView != null) {
                                                // Both views get the same listener class, told apart
                                                // by its second argument: 0 for the icon view and 1
                                                // for the help view.
                                                iconView.setOnClickListener(new NewsClickListener(this, 0));
                                            }
                                        }

                                        ScreenBinding helpBinding = this.binding;
                                        if (helpBinding != null) {
                                            View help = helpBinding.helpView;
                                            if (help != null) {
                                                help.setOnClickListener(new NewsClickListener(this, 1));
                                            }
                                        }

                                        ScreenBinding rootBinding = this.binding;
                                        // The binding was assigned above and is never cleared in
                                        // this method, so the check cannot fail here.
                                        Intrinsics.checkNotNull(rootBinding);
                                        ConstraintLayout rootLayout = rootBinding.rootLayout;
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id then holds that view's ID, so
        // getResourceName names the missing view.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onEvent(GalleryAction event) {
        // Only the null check runs; no event changes this screen.
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final void onPause() {
        super.onPause();
        ScreenBinding screen = this.binding;
        if (screen != null) {
            WebView webView = screen.webView;
            if (webView != null) {
                // Replacing the page while paused stops its scripts and media; onResume loads the
                // category URL again.
                webView.loadUrl("about:blank");
            }
        }

        ScreenBinding titleBinding = this.binding;
        TextView titleView;
        if (titleBinding != null) {
            titleView = titleBinding.titleText;
        } else {
            titleView = null;
        }

        if (titleView != null) {
            // Cleared here and set again from the category in onResume.
            titleView.setText("");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenBinding screen = this.binding;
        TextView titleView = null;
        View progressView;
        if (screen != null) {
            progressView = screen.progressBar;
        } else {
            progressView = null;
        }

        if (progressView != null) {
            // Shown again because the page is reloaded below; the client hides it once loading
            // finishes.
            progressView.setVisibility(View.VISIBLE);
        }

        ScreenBinding webBinding = this.binding;
        if (webBinding != null) {
            WebView webView = webBinding.webView;
            if (webView != null) {
                NewsViewModel model = this.viewModel;
                String pageUrl;
                if (model == null || (pageUrl = model.category) == null) {
                    pageUrl = "";
                }

                // Runs after onCreateView on first display too, so the category URL is loaded
                // twice then; it is "" when there is no view model or no category.
                webView.loadUrl(pageUrl);
            }
        }

        NewsViewModel model = this.viewModel;
        String category;
        String host;
        if (model != null && (category = model.category) != null) {
            // Derives the host the same way onCreateView does: drop the schemes, then cut at the
            // first slash.
            host = StringsKt.replace(StringsKt.replace(category, "https://", "", false), "http://", "", false);
        } else {
            host = null;
        }

        String hostText = host != null ? StringsKt.substringBefore(host, "/", host) : null;
        ScreenBinding titleBinding = this.binding;
        if (titleBinding != null) {
            titleView = titleBinding.titleText;
        }

        if (titleView != null) {
            titleView.setText(hostText);
        }
    }
}
