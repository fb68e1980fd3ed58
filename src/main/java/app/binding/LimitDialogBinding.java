package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.MultiLayoutBinding;

/**
 * The avatar daily-limit dialog (dialog_avatar_hit_limit): the pro and free users' panes, each with
 * its try-again button, and the plan offer that opens the paywall.
 */
public final class LimitDialogBinding {
    public final CardView rootView;
    /** clProUserView. */
    public final ConstraintLayout layoutView;
    /** clNonProUserView. */
    public final ConstraintLayout rootLayout;
    /** The pro pane's try again. */
    public final AppCompatTextView btnRate;
    /** The free pane's try again. */
    public final AppCompatTextView btnRate2;
    public final MultiLayoutBinding planOfferBinding;
    /** The processing screen's names (it calls this binding DialogBinding): the two panes and the plan offer. */
    public final ConstraintLayout clProUserView;
    public final ConstraintLayout clNonProUserView;
    public final PlanOffer multiLayout;

    /** The plan offer row: its root opens the paywall, extraView shows the price. */
    public static final class PlanOffer {
        public final View root;
        public final View clPlanOffer;
        public final AppCompatTextView extraView;

        PlanOffer(View dialogRoot) {
            root = dialogRoot.findViewById(R.id.clPlanOfferRoot);
            clPlanOffer = dialogRoot.findViewById(R.id.clPlanOffer);
            extraView = dialogRoot.findViewById(R.id.tvPlanOffer);
        }
    }

    private LimitDialogBinding(View root) {
        rootView = (CardView) root;
        layoutView = root.findViewById(R.id.clProUserView);
        rootLayout = root.findViewById(R.id.clNonProUserView);
        btnRate = root.findViewById(R.id.btnRate);
        btnRate2 = root.findViewById(R.id.btnRate2);
        planOfferBinding = new MultiLayoutBinding();
        planOfferBinding.ratioRecycler = root.findViewById(R.id.clPlanOfferRoot);
        planOfferBinding.planOfferLayout = root.findViewById(R.id.clPlanOffer);
        planOfferBinding.extraView = root.findViewById(R.id.tvPlanOffer);
        clProUserView = layoutView;
        clNonProUserView = rootLayout;
        multiLayout = new PlanOffer(root);
    }

    public CardView getRoot() {
        return rootView;
    }

    public static LimitDialogBinding inflate(LayoutInflater inflater) {
        return new LimitDialogBinding(inflater.inflate(R.layout.dialog_avatar_hit_limit, null, false));
    }
}
