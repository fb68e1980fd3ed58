/*
 * Adapts a two-argument Kotlin function, taking an ad model and a boxed integer, into a callback
 * that acts on a ReelFragment. The kind chosen at construction fixes the action. One path makes
 * the footer block's first view and the fifth row visible. The other stores the ad on the
 * fragment's current news item and asks the fragment to show it as a native ad.
 */
package app.image;

import android.view.View;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.viewstate.ViewState;
import kotlin.jvm.functions.Function2;
import app.layoutbinding.SettingsBinding;
import com.selvenor.model.AdInListDataModel;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

public final class AdLoadCallback extends Lambda implements Function2 {
    // 0 reveals the ad container; any other value binds the loaded ad
    public final int kind;

    public final ReelFragment owner;

    public AdLoadCallback(ReelFragment owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the second argument from Number before delegating, and returns Unit because the
        // function's result carries no value.
        bindAd((AdInListDataModel) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void bindAd(AdInListDataModel adInListDataModel, int i) {
        ReelFragment owner = this.owner;
        switch (kind) {
            case 0:
                View view = null;
                SettingsBinding settingsBinding = owner.binding;
                ViewState fourthRow;
                // A null binding or footer block yields null here, so nothing is shown instead of
                // a null-pointer failure.
                RelativeLayout relativeLayout = (settingsBinding == null || (fourthRow = settingsBinding.footerBlock) == null) ? null : (RelativeLayout) fourthRow.first;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(0);
                }
                SettingsBinding settingsBinding2 = owner.binding;
                if (settingsBinding2 != null) {
                    view = settingsBinding2.fifthRow;
                }
                if (view != null) {
                    view.setVisibility(0);
                    break;
                }
                break;
            default:
                ProcessedText processedText = owner.newsItem;
                // The ad is stored on the news item even when it is null. Only a non-null ad
                // reaches showNativeAd.
                if (processedText != null) {
                    processedText.setAdInListDataModel(adInListDataModel);
                }
                if (adInListDataModel != null) {
                    owner.showNativeAd(adInListDataModel);
                    break;
                } else {
                    return;
                }
        }
    }

}
