/*
 * Binds the optional stripe banner on the home screen from a StripeData record, as a coroutine
 * body that create copies and invoke runs at once. The stub is hidden when there is no data, or
 * when the data redirects to the premium type and the user is already ad-free. Otherwise, on the
 * first run with a live activity, it inflates the stub and looks up five child views. It fills
 * their text, icon, colours, shapes and click action from the data, and starts a bounce animation
 * stored on the activity. Every path that does not throw then restarts that animation and sets the
 * stub's visibility from the pager's current page.
 */
package app.home;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.model.StripeData;
import com.bumptech.glide.Glide;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.ai.avatar.adapter.ActionDispatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.RequestBuilder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.ui.dispatch.DebugLog;
import app.gallery.task.GalleryUtils;
import app.views.ViewFinder;

public final class StripeBannerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; a null record hides the stripe.
     */
    public final StripeData stripeData;
    public final HomeActivity homeActivity;

    public StripeBannerTask(StripeData data, HomeActivity activity, Continuation completion) {
        super(2, completion);
        this.stripeData = data;
        this.homeActivity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new StripeBannerTask(stripeData, homeActivity, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The scope argument only has to pass the cast; the new task runs synchronously and Unit
        // is returned whatever the body does.
        StripeBannerTask task = (StripeBannerTask) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before touching any view.
        ResultKt.throwOnFailure(o);
        // Starts as View.GONE and becomes View.VISIBLE at the end unless the pager is on page 2.
        int hiddenVisibility = 8;
        StripeData data = stripeData;
        HomeActivity activity = homeActivity;
        // Each branch leaves this block by break or by reaching its end, so the visibility tail
        // below runs for every outcome that does not throw.
        bindStripe:
        {
            if (data == null) {
                View view = (ViewStub) activity.getBinding().dynamicStripeStub;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicStripeStub");
                view.setVisibility(8);
            } else if (DebugLog.matchesType(activity, R.string.STRIPE_TYPE_PREMIUM, data.getRedirection()) && GalleryUtils.isAdFree(activity)) {
                View view = (ViewStub) activity.getBinding().dynamicStripeStub;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicStripeStub");
                view.setVisibility(8);
            } else if (((ViewStub) activity.getBinding().dynamicStripeStub).getParent() != null) {
                // The stub still has a parent only until it is inflated, so the stripe is built once
                if (GalleryUtils.isActivityAlive(activity)) {
                    View stripeView = ((ViewStub) activity.getBinding().dynamicStripeStub).inflate();
                    // missingId is updated before each lookup, so it names the view whose lookup
                    // returned null. For example, a null stripeTitle lookup leaves
                    // R.id.stripeTitle, and the exception reports its resource name.
                    int missingId = R.id.arrowIcon;
                    ImageView arrowIconView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.arrowIcon, stripeView);
                    if (arrowIconView != null) {
                        // The inflated root itself is the LinearLayoutCompat that receives the
                        // gradient and the click action.
                        View stripeRootView = (LinearLayoutCompat) stripeView;
                        missingId = R.id.stripeActionLay;
                        View actionLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.stripeActionLay, stripeView);
                        if (actionLayout != null) {
                            missingId = R.id.stripeActionText;
                            TextView actionTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.stripeActionText, stripeView);
                            if (actionTextView != null) {
                                missingId = R.id.stripeIcon;
                                AppCompatImageView stripeIconView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.stripeIcon, stripeView);
                                if (stripeIconView != null) {
                                    missingId = R.id.stripeTitle;
                                    TextView stripeTitleView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.stripeTitle, stripeView);
                                    if (stripeTitleView != null) {
                                        stripeTitleView.setText(data.getStripe_title());
                                        actionTextView.setText(data.getStripe_action_text());
                                        ((RequestBuilder) Glide.with(stripeIconView).load(data.getStripe_icon()).placeholder(R.drawable.ic_premium)).into(stripeIconView);
                                        // Color.parseColor throws IllegalArgumentException on an
                                        // unparseable colour string, which stops the binding after
                                        // the stub has already been inflated.
                                        stripeTitleView.setTextColor(Color.parseColor(data.getStripe_title_color()));
                                        actionTextView.setTextColor(Color.parseColor(data.getStripe_action_text_color()));
                                        ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel.Builder();
                                        // The action layout gets a shape with all corners at the
                                        // _15sdp size, tinted with the action back colour and
                                        // stroked at _1sdp in the stroke colour.
                                        shapeBuilder.setAllCornerSizes(activity.getResources().getDimension(R.dimen._15sdp));
                                        ShapeAppearanceModel shapeModel = shapeBuilder.build();
                                        MaterialShapeDrawable actionBackground = new MaterialShapeDrawable(shapeModel);
                                        actionBackground.setTint(Color.parseColor(data.getStripe_action_back_color()));
                                        float dimension = activity.getResources().getDimension(R.dimen._1sdp);
                                        int parseColor = Color.parseColor(data.getStripe_action_stroke_color());
                                        // setStrokeWidth writes the width into the drawable state
                                        // and redraws it.
                                        actionBackground.setStrokeWidth(dimension);
                                        actionBackground.setStrokeColor(ColorStateList.valueOf(parseColor));
                                        actionLayout.setBackground(actionBackground);

                                        // SRC_IN tints the arrow with the action text colour, so
                                        // it matches the label.
                                        arrowIconView.setColorFilter(Color.parseColor(data.getStripe_action_text_color()), PorterDuff.Mode.SRC_IN);

                                        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.BL_TR;
                                        // The two parsed colours form a diagonal gradient from
                                        // bottom-left to top-right.
                                        int[] colors = {Color.parseColor(data.getStripe_back_color1()), Color.parseColor(data.getStripe_back_color2())};
                                        stripeRootView.setBackground(new GradientDrawable(orientation, colors));

                                        // ActionDispatcher receives the data and the activity and
                                        // handles taps anywhere on the stripe.
                                        GalleryUtils.setOnClickAction(stripeRootView, new ActionDispatcher(27, data, activity));
                                        // Stored on the activity so later runs, which skip
                                        // inflation, can restart the same animation in the tail.
                                        activity.stripeAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
                                        actionLayout.startAnimation(activity.stripeAnimation);

                                        break bindStripe;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null; the message names the missing
                    // view's resource.
                    String message = "Missing required view with ID: ".concat(stripeView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            }
        }
        // Null until some run has inflated the stripe; after that the bounce restarts on every
        // run, including runs that skipped inflation.
        Animation stripeAnimation = activity.stripeAnimation;
        if (stripeAnimation != null) {
            stripeAnimation.start();
        }
        View view = (ViewStub) activity.getBinding().dynamicStripeStub;
        Intrinsics.checkNotNullExpressionValue(view, "dynamicStripeStub");
        // Example: current item 0 or 1 gives visibility 0 (VISIBLE); item 2 keeps 8 (GONE).
        if (((ViewPager2) activity.getBinding().photoList).getCurrentItem() != 2) {
            hiddenVisibility = 0;
        }
        view.setVisibility(hiddenVisibility);
        return Unit.INSTANCE;
    }
}
