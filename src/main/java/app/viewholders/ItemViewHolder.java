/*
 * Holds the views of four unrelated layouts in one class: each constructor sets layoutType to a
 * number from 0 to 3 and puts its views into the same generic slots. A slot means something
 * different per layout. For example, secondView is a ConstraintLayout in layout 0, an image view
 * in layout 1, a RadioButton in layout 2 and a Lottie animation in layout 3. A reader must
 * therefore know which constructor built the holder before casting a slot. Every constructor
 * assigns all twelve final fields exactly once.
 */
package app.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;

import app.binding2.EditorToolbarBinding;
import app.viewstate.ViewState;

public final class ItemViewHolder {
    public final int layoutType;
    public final ViewGroup container;
    public final View firstView;
    public final View secondView;
    public final AppCompatTextView titleView;
    public final View thirdView;
    /**
     * payload and extra are typed Object so they can take entries not declared as View, such as
     * the EditorToolbarBinding in layout 0 and the ViewState in layout 1, besides plain views in
     * the others.
     */
    public final Object payload;
    public final View fourthView;
    public final Object extra;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;

    /**
     * Layout 2: a card with a title, a subtitle in firstView, two RadioGroups in fourthView and
     * extra, and six RadioButtons in the remaining slots.
     */
    public ItemViewHolder(CardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioGroup firstGroup, RadioGroup secondGroup, RadioButton fourthButton, RadioButton fifthButton, RadioButton sixthButton) {
        this.layoutType = 2;
        this.container = cardView;
        this.titleView = titleText;
        this.firstView = subtitleText;
        this.secondView = firstButton;
        this.thirdView = secondButton;
        this.payload = thirdButton;
        this.fourthView = firstGroup;
        this.extra = secondGroup;
        this.fifthView = fourthButton;
        this.sixthView = fifthButton;
        this.seventhView = sixthButton;
    }

    /**
     * Layout 0: the only one whose secondView is a ConstraintLayout, the type the lock settings
     * listener casts it to.
     */
    public ItemViewHolder(ConstraintLayout rootLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, ImageView imageView, EditorToolbarBinding editorToolbarBinding, ImageView imageView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatCheckBox appCompatCheckBox, TextView textView, View view) {
        this.layoutType = 0;
        this.container = rootLayout;
        this.titleView = appCompatTextView;
        this.firstView = constraintLayout;
        this.payload = imageView;
        this.extra = editorToolbarBinding;
        this.fourthView = imageView2;
        this.secondView = constraintLayout2;
        this.thirdView = constraintLayout3;
        this.fifthView = appCompatCheckBox;
        this.sixthView = textView;
        this.seventhView = view;
    }

    /**
     * Layout 3: a LinearLayoutCompat root whose extra holds a PlayerView and whose sixthView holds
     * a shimmer layout.
     */
    public ItemViewHolder(LinearLayoutCompat rootLayout, AppCompatImageView imageView, LottieAnimationView lottieAnimationView, AppCompatTextView titleText, AppCompatTextView textView, AppCompatImageView imageView2, AppCompatTextView textView2, PlayerView playerView, AppCompatTextView textView3, ShimmerFrameLayout shimmerFrameLayout, LinearLayoutCompat linearLayoutCompat) {
        this.layoutType = 3;
        this.container = rootLayout;
        this.firstView = imageView;
        this.secondView = lottieAnimationView;
        this.titleView = titleText;
        this.thirdView = textView;
        this.payload = imageView2;
        this.fourthView = textView2;
        this.extra = playerView;
        this.fifthView = textView3;
        this.sixthView = shimmerFrameLayout;
        this.seventhView = linearLayoutCompat;
    }

    /**
     * Layout 1: seventhView and sixthView take the two plain View arguments, fourthView a
     * RecyclerView and extra a RelativeLayout.
     */
    public ItemViewHolder(ConstraintLayout rootLayout, AppCompatImageView imageView, View view, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ViewState viewState, RecyclerView recyclerView, AppCompatTextView titleText, RelativeLayout relativeLayout, AppCompatImageView imageView2, View view2) {
        this.layoutType = 1;
        this.container = rootLayout;
        this.secondView = imageView;
        this.seventhView = view;
        this.thirdView = lottieAnimationView;
        this.firstView = constraintLayout;
        this.payload = viewState;
        this.fourthView = recyclerView;
        this.titleView = titleText;
        this.extra = relativeLayout;
        this.fifthView = imageView2;
        this.sixthView = view2;
    }
}
