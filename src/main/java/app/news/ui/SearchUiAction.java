/*
 * Parameterless callbacks for the search screen that show or hide the loader overlay, close the
 * screen, or route closing through a launch-source check. invoke sends every mode to perform,
 * which switches on mode. Mode 3 and above pass the activity's launch intent to
 * GalleryUtils.checkLaunchSource, along with a new mode 2 instance as the callback; mode 2
 * finishes the screen through AdBaseActivity.finishActivity.
 */
package app.news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;

import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class SearchUiAction extends Lambda implements Function0 {
    public final int mode;
    public final NewsSearchActivity activity;

    public SearchUiAction(NewsSearchActivity newsSearchActivity, int i) {
        // An arity of 0 matches Function0, so Kotlin code can call this as a no-argument lambda.
        super(0);
        this.mode = i;
        this.activity = newsSearchActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All four branches are identical: every mode is handled in perform.
        switch (this.mode) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    // mode 0 hides the loader, 1 shows it, 2 finishes the screen, others check how the screen was launched
    public final void perform() {
        int i = this.mode;
        NewsSearchActivity newsSearchActivity = this.activity;
        switch (i) {
            case 0:
                // Modes 0 and 1 set the loader root to GONE and VISIBLE respectively. Nothing else
                // on screen changes.
                View view = (RelativeLayout) newsSearchActivity.getBinding().loaderBinding.root;
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                view.setVisibility(8);
                return;
            case 1:
                View view2 = (RelativeLayout) newsSearchActivity.getBinding().loaderBinding.root;
                Intrinsics.checkNotNullExpressionValue(view2, "getRoot(...)");
                view2.setVisibility(0);
                return;
            case 2:
                AdBaseActivity.finishActivity(newsSearchActivity);
                return;
            default:
                Intent intent = newsSearchActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The callback is a fresh mode 2 instance, so finishing through it goes through
                // AdBaseActivity.
                GalleryUtils.checkLaunchSource(newsSearchActivity, intent, new SearchUiAction(newsSearchActivity, 2));
                return;
        }
    }
}
