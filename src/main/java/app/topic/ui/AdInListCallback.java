/*
 * Two-argument callback that acts on a NewsItemFragment, with the branch chosen by the kind value
 * given at construction. invoke casts its first argument to an AdInListDataModel and its second to
 * a Number, forwards both to onAdLoaded, and returns Unit. Kind 0 makes two views of the
 * fragment's binding visible. Any other kind stores the data model on the fragment's current text
 * and then asks the fragment to show the ad.
 */
package app.topic.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvenor.model.AdInListDataModel;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

import app.crop.binding.AlbumGridItemBinding;
import app.prefs2.TypedHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AdInListCallback extends Lambda implements Function2 {

    /**
     * Selects the branch in onAdLoaded: 0 reveals the views, and every other value hands the model
     * to the fragment.
     */
    public final int kind;
    public final NewsItemFragment article;

    public AdInListCallback(NewsItemFragment article, int kind) {
        // super(2) gives the Lambda base class an arity of 2, matching Function2.
        super(2);
        this.kind = kind;
        this.article = article;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // p1 must be a Number; any other type throws ClassCastException, and a null p1
                // throws NullPointerException at intValue.
                onAdLoaded((AdInListDataModel) p0, ((Number) p1).intValue());
                return unit;
            default:
                onAdLoaded((AdInListDataModel) p0, ((Number) p1).intValue());
                return unit;
        }
    }
    /**
     * The int argument is not read by either branch, so only kind decides what happens.
     */
    public final void onAdLoaded(AdInListDataModel dataModel, int i) {
        int i1 = this.kind;
        NewsItemFragment fragment = this.article;
        switch (i1) {
            case 0:
                View view = null;
                TypedHolder holder;
                AlbumGridItemBinding binding = fragment.binding;
                // Any null link in the chain (binding, the otherThumbs holder, its second view)
                // leaves view1 null, and the visibility call is skipped.
                View view1 = (binding == null || (holder = (TypedHolder) binding.otherThumbs) == null || (view1 = (RelativeLayout) holder.second) == null) ? view : view1;
                if (view1 != null) {
                    // 0 is View.VISIBLE.
                    view1.setVisibility(0);
                }
                AlbumGridItemBinding binding1 = fragment.binding;
                // view is reused for the second target and is still null here, so a missing
                // binding or titleLabel skips the call.
                if (binding1 != null && (view = (LinearLayoutCompat) binding1.titleLabel) != null) {
                    view.setVisibility(0);
                }
                return;
            default:
                ProcessedText text = fragment.text;
                if (text != null) {
                    // The model is passed to the text before the null check below, so a null model
                    // still reaches setAdInListDataModel while nothing is shown.
                    text.setAdInListDataModel(dataModel);
                }
                if (dataModel != null) {
                    fragment.showAdInList(dataModel);
                }
                return;
        }
    }
}
