/*
 * Runs one of two actions on a NewsActivity as a no-argument Kotlin function that returns Unit,
 * picked by the kind fixed at construction. Kind 0 finishes the activity through
 * AdBaseActivity.finishActivity. Any other kind reads the activity's launch intent and hands it to
 * GalleryUtils.checkLaunchSource along with a fresh kind-0 instance, so that callback finishes the
 * same activity whenever it is invoked.
 */
package app.galdevan;

import android.content.Intent;

import com.example.inshortnews.features.languageselection.alleria.NewsActivity;

import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class NewsIntentLambda extends Lambda implements Function0 {
    public final int kind;

    public final NewsActivity activity;

    public NewsIntentLambda(int i, NewsActivity newsActivity) {
        super(0);
        this.kind = i;
        this.activity = newsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NewsActivity newsActivity = this.activity;
        int i = this.kind;
        // Both branches hold the same inner switch on the same value, so only kind decides: 0
        // reaches finishActivity and every other value reaches the launch-source check.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        AdBaseActivity.finishActivity(newsActivity);
                        break;
                    default:
                        Intent intent = newsActivity.getIntent();
                        // Throws if getIntent returns null, so checkLaunchSource is never reached
                        // with a null intent.
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        GalleryUtils.checkLaunchSource(newsActivity, intent, new NewsIntentLambda(0, newsActivity));
                        break;
                }
                break;
            default:
                switch (i) {
                    case 0:
                        AdBaseActivity.finishActivity(newsActivity);
                        break;
                    default:
                        Intent intent = newsActivity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        GalleryUtils.checkLaunchSource(newsActivity, intent, new NewsIntentLambda(0, newsActivity));
                        break;
                }
        }
        return unit;
    }
}
