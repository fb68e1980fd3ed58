/*
 * Binds paywall purchase plans into RecyclerView rows and reports a tapped plan to a listener.
 * onCreateViewHolder inflates item_sub_plan, wraps it in a MultiLayoutBinding and hands this
 * adapter to the holder. onBindViewHolder later reads that adapter back from the holder to fetch
 * the row's PaywallAllDataModel. Binding fills the title, shows the offer tag row only when a tag
 * exists, and styles and animates the selected plan. It then writes the title's price text, chosen
 * by whether the plan has introductory details, an available intro offer, or is a subscription or
 * a one-time purchase.
 */
package app.paywall.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MultiLayoutBinding;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.AccelerateDecelerateInterpolator;
import app.dialog.RepeatAnimatorListener;
import kotlin.Unit;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import app.PathUtils.EventNameBuilder;

import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.selvenor.presentation.paywall.activity.PaywallOfferItem;
import com.google.android.material.card.MaterialCardView;
import com.selrabex.common.utilities.subscription_module.data.BillingDataModel;
import com.selrabex.common.utilities.subscription_module.data.IntroductoryDetails;
import com.selrabex.common.utilities.subscription_module.data.OneTimePurchaseOfferDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.SubscriptionOfferDetailsModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Objects;

public final class PaywallPlanAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list taken from the caller as is, not copied. Its size is the row count, and each
     * element is cast to PaywallAllDataModel when its row is bound.
     */
    public final ArrayList paywallAllDataModels;
    /**
     * Used in onBindViewHolder as the duration of each of the two animation steps, so one
     * sweep-plus-pulse pass takes 2000 ms.
     */
    public final long clickDebounceMs;
    /**
     * Invoked with the row's PaywallAllDataModel when a plan that carries a PaywallModel is
     * tapped.
     */
    public final Function1 listener;

    /**
     * The click listener is stored as its Function1 type; the debounce interval is fixed at
     * 1000 ms.
     */
    public PaywallPlanAdapter(Context context, ArrayList paywallAllDataModelList, PaywallClickListener paywallClickListener) {
        this.context = context;
        this.paywallAllDataModels = paywallAllDataModelList;
        this.listener = paywallClickListener;
        this.clickDebounceMs = 1000L;
    }

    @Override
    public final int getItemCount() {
        return paywallAllDataModels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must come from onCreateViewHolder; its callback is this adapter, so list and
        // listener lookups go through it.
        PaywallItemViewHolder paywallItemViewHolder = (PaywallItemViewHolder) holder;
        PaywallPlanAdapter adapter = paywallItemViewHolder.callback;
        PaywallAllDataModel paywallAllDataModel2 = (PaywallAllDataModel) adapter.paywallAllDataModels.get(position);
        MultiLayoutBinding binding = paywallItemViewHolder.binding;
        // verticalSwapButton acts as the plan's title text; several branches below call setText on
        // it, and the last call made is what shows.
        TextView titleView = (AppCompatTextView) binding.verticalSwapButton;
        PaywallOfferItem titleOfferItem = paywallAllDataModel2.getPaywallOfferItem();
        titleView.setText(titleOfferItem != null ? titleOfferItem.getBtnTitle() : null);
        TextView offerTagView = (AppCompatTextView) binding.cropTextView;
        PaywallOfferItem tagOfferItem = paywallAllDataModel2.getPaywallOfferItem();
        offerTagView.setText(tagOfferItem != null ? tagOfferItem.getOfferTag() : null);
        ConstraintLayout planOfferLayout = (ConstraintLayout) binding.cropLayout;
        PaywallOfferItem paywallOfferItem = paywallAllDataModel2.getPaywallOfferItem();
        String offerTag = paywallOfferItem != null ? paywallOfferItem.getOfferTag() : null;
        // A tag counts as present only when it is non-null and non-empty. An empty tag gives 8
        // (View.GONE), while a tag such as "Best" gives 0 (View.VISIBLE).
        boolean booleanValue = !(offerTag == null || offerTag.length() == 0);
        planOfferLayout.setVisibility(booleanValue == false ? 8 : 0);
        PaywallOfferItem paywallOfferItem2 = paywallAllDataModel2.getPaywallOfferItem();
        // Only a selected offer animates; an unselected or missing offer hides the rotateButton
        // card instead.
        if (paywallOfferItem2 != null && paywallOfferItem2.isSelected()) {
            AppCompatImageView shine = (AppCompatImageView) binding.cropSaveView;
            // The selected row's shine: the slide image sweeps across the row, then the row pulses
            // to 105% and back; each step lasts clickDebounceMs and the pair repeats.
            shine.post(() -> {
                // The sweep end in pixels is (width + 500) times density, plus 0.5. For example,
                // width 300 at density 2 gives 1600.5, and the sweep starts from -500, so the
                // image begins shifted left.
                float end = (shine.getWidth() + 500) * shine.getResources().getDisplayMetrics().density + 0.5f;
                ObjectAnimator sweep = ObjectAnimator.ofFloat(shine, "translationX", -500.0f, end);
                sweep.setDuration(adapter.clickDebounceMs);
                sweep.setInterpolator(new AccelerateDecelerateInterpolator());
                // Keyframes at fractions 0, 0.5 and 1 scale bottomDivider 1 → 1.05 → 1 on both
                // axes, so the peak comes 500 ms into the 1000 ms pulse.
                ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder((ConstraintLayout) binding.bottomDivider,
                        PropertyValuesHolder.ofKeyframe("scaleX", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.5f, 1.05f), Keyframe.ofFloat(1.0f, 1.0f)),
                        PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.5f, 1.05f), Keyframe.ofFloat(1.0f, 1.0f)));
                pulse.setDuration(adapter.clickDebounceMs);
                pulse.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet = new AnimatorSet();
                // playSequentially starts the pulse only after the sweep has ended.
                animatorSet.playSequentially(sweep, pulse);
                animatorSet.addListener(new RepeatAnimatorListener(animatorSet, 1));
                animatorSet.start();
            });
        } else {
            MaterialCardView effectCard = (MaterialCardView) binding.rotateButton;
            effectCard.setVisibility(8);
        }
        PaywallOfferItem paywallOfferItem3 = paywallAllDataModel2.getPaywallOfferItem();
        // Selected rows get the selected background, a brown title and the next icon. Others get
        // the unselected background, a white title and the plan arrow, so each bind restyles a
        // recycled row either way.
        if (paywallOfferItem3 != null && paywallOfferItem3.isSelected()) {
            ConstraintLayout planBackground = (ConstraintLayout) binding.rootView;
            GalleryUtils.setBackgroundDrawableRes(R.drawable.sub_btn_selected_bg, planBackground);
            AppCompatTextView planTitle = (AppCompatTextView) binding.verticalSwapButton;
            Context context = planTitle.getContext();
            planTitle.setTextColor(ContextCompat.getColorStateList(context, R.color.brown));
            ((AppCompatImageView) binding.cropCloseView).setImageResource(R.drawable.sub_ic_next);
        } else {
            ConstraintLayout planBackground2 = (ConstraintLayout) binding.rootView;
            GalleryUtils.setBackgroundDrawableRes(R.drawable.sub_btn_unselected_bg, planBackground2);
            AppCompatTextView planTitle2 = (AppCompatTextView) binding.verticalSwapButton;
            Context context2 = planTitle2.getContext();
            planTitle2.setTextColor(ContextCompat.getColorStateList(context2, R.color.lib_white));
            ((AppCompatImageView) binding.cropCloseView).setImageResource(R.drawable.sub_ic_plan_arrow);
        }
        PaywallModel paywallDataModel = paywallAllDataModel2.getPaywallDataModel();
        // This decides which title is built: with no introductory details the row shows the plain
        // price, otherwise intro-offer or free-trial wording.
        IntroductoryDetails introductoryDetails = paywallDataModel != null ? paywallDataModel.getIntroductoryDetails() : null;
        if (introductoryDetails == null) {
            TextView planTitle3 = (AppCompatTextView) binding.verticalSwapButton;
            Context context3 = planTitle3.getContext();
            // This is the default for this branch. It is replaced below when isSubscription() is 1
            // or 0 and kept for any other value.
            planTitle3.setText(context3.getString(R.string.sub_continue));
            if (paywallAllDataModel2.isSubscription() == 1) {
                PaywallModel paywallDataModel2 = paywallAllDataModel2.getPaywallDataModel();
                SubscriptionOfferDetailsModel subscriptionOfferDetailsModel2;
                // formattedPrice stays null when the model or its subscription offer is missing,
                // while the billing period falls back to "" so the label lookup never gets null.
                String formattedPrice = (paywallDataModel2 == null || (subscriptionOfferDetailsModel2 = paywallDataModel2.getSubscriptionOfferDetailsModel()) == null) ? null : subscriptionOfferDetailsModel2.getFormattedPrice();
                TextView planTitle4 = (AppCompatTextView) binding.verticalSwapButton;
                Context context4 = planTitle4.getContext();
                PaywallModel paywallDataModel3 = paywallAllDataModel2.getPaywallDataModel();
                BillingDataModel billingDataModel;
                String billingPeriodPeriodType2;
                if (paywallDataModel3 == null || (billingDataModel = paywallDataModel3.getBillingDataModel()) == null || (billingPeriodPeriodType2 = billingDataModel.getBillingPeriodPeriodType()) == null) {
                    billingPeriodPeriodType2 = "";
                }
                // The price, "/" and the billing period's unit label go through joinParts, and the
                // result fills the sub_continue format argument.
                String priceText = EventNameBuilder.joinParts(formattedPrice, "/", GalleryUtils.getPeriodUnitLabel(context4, billingPeriodPeriodType2));
                TextView planTitle5 = (AppCompatTextView) binding.verticalSwapButton;
                Context context5 = planTitle5.getContext();
                planTitle5.setText(context5.getString(R.string.sub_continue, priceText));
            } else if (paywallAllDataModel2.isSubscription() == 0) {
                PaywallModel paywallDataModel4 = paywallAllDataModel2.getPaywallDataModel();
                OneTimePurchaseOfferDetailsModel oneTimePurchaseOfferDetails;
                String formattedPrice2;
                // A one-time purchase shows only its price, or "" when any link is missing. When
                // the button title is non-empty, the title and a space are put before it.
                if (paywallDataModel4 == null || (oneTimePurchaseOfferDetails = paywallDataModel4.getOneTimePurchaseOfferDetailsModel()) == null || (formattedPrice2 = oneTimePurchaseOfferDetails.getFormattedPrice()) == null) {
                    formattedPrice2 = "";
                }
                TextView planTitle6 = (AppCompatTextView) binding.verticalSwapButton;
                PaywallOfferItem paywallOfferItem4 = paywallAllDataModel2.getPaywallOfferItem();
                String btnTitle = paywallOfferItem4 != null ? paywallOfferItem4.getBtnTitle() : null;
                if (!(btnTitle == null || btnTitle.length() == 0)) {
                    PaywallOfferItem paywallOfferItem5 = paywallAllDataModel2.getPaywallOfferItem();
                    formattedPrice2 = EventNameBuilder.joinParts(paywallOfferItem5 != null ? paywallOfferItem5.getBtnTitle() : null, " ", formattedPrice2);
                }
                planTitle6.setText(formattedPrice2);
            }
        } else {
            // This branch runs only when introductoryDetails was non-null, so
            // getPaywallDataModel() returned a model above. These unguarded calls rely on it
            // returning a model again.
            IntroductoryDetails introductoryDetails2 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
            // Objects.equals against Boolean.TRUE treats a null availability flag as false, which
            // sends the row to the free-trial text.
            if (introductoryDetails2 != null && Objects.equals(introductoryDetails2.isIntroductoryOfferAvailable(), Boolean.TRUE)) {
                SubscriptionOfferDetailsModel subscriptionOfferDetailsModel2 = paywallAllDataModel2.getPaywallDataModel().getSubscriptionOfferDetailsModel();
                String formattedPrice3 = subscriptionOfferDetailsModel2 != null ? subscriptionOfferDetailsModel2.getFormattedPrice() : null;
                TextView planTitle7 = (AppCompatTextView) binding.verticalSwapButton;
                Context context7 = planTitle7.getContext();
                // priceText2, the regular price per billing period, becomes the sub_then suffix of
                // the title.
                BillingDataModel billingDataModel2 = paywallAllDataModel2.getPaywallDataModel().getBillingDataModel();
                String billingPeriodPeriodType;
                if (billingDataModel2 == null || (billingPeriodPeriodType = billingDataModel2.getBillingPeriodPeriodType()) == null) {
                    billingPeriodPeriodType = "";
                }
                String priceText2 = EventNameBuilder.joinParts(formattedPrice3, "/", GalleryUtils.getPeriodUnitLabel(context7, billingPeriodPeriodType));
                IntroductoryDetails introductoryDetails3 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                Integer num = introductoryDetails3 != null ? introductoryDetails3.getBillingCycleCount() : null;
                // One billing cycle with a free trial period other than "1" shows the intro price alone
                boolean plainIntroPrice = false;
                // With count 1 and free trial period "3", plainIntroPrice is set. Count 1 with
                // "1", or count 2, keeps the per-trial-unit form.
                if (num != null && num.intValue() == 1) {
                    IntroductoryDetails introductoryDetails4 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                    plainIntroPrice = !Objects.equals(introductoryDetails4 != null ? introductoryDetails4.getFreeTrialPeriod() : null, "1");
                }
                String priceText3;
                if (plainIntroPrice) {
                    IntroductoryDetails introductoryDetails5 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                    // String.valueOf turns a missing intro price into the text "null".
                    priceText3 = String.valueOf(introductoryDetails5 != null ? introductoryDetails5.getFormattedPrice() : null);
                } else {
                    IntroductoryDetails introductoryDetails5 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                    String introFormattedPrice = introductoryDetails5 != null ? introductoryDetails5.getFormattedPrice() : null;
                    TextView planTitle8 = (AppCompatTextView) binding.verticalSwapButton;
                    Context context10 = planTitle8.getContext();
                    IntroductoryDetails introductoryDetails6 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                    String trialPeriodType;
                    if (introductoryDetails6 == null || (trialPeriodType = introductoryDetails6.getTrialPeriodType()) == null) {
                        trialPeriodType = "";
                    }
                    // The intro price, "/" and the trial period's unit label are joined the same
                    // way as the regular price.
                    priceText3 = EventNameBuilder.joinParts(introFormattedPrice, "/", GalleryUtils.getPeriodUnitLabel(context10, trialPeriodType));
                }
                IntroductoryDetails introductoryDetails7 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                Integer billingCycleCount2 = introductoryDetails7 != null ? introductoryDetails7.getBillingCycleCount() : null;
                TextView planTitle9 = (AppCompatTextView) binding.verticalSwapButton;
                Context context12 = planTitle9.getContext();
                IntroductoryDetails introductoryDetails8 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                String trialPeriodType2;
                if (introductoryDetails8 == null || (trialPeriodType2 = introductoryDetails8.getTrialPeriodType()) == null) {
                    trialPeriodType2 = "";
                }
                TextView textView2 = (AppCompatTextView) binding.verticalSwapButton;
                // The title is sub_continue_try_month filled with the intro price and "<count>
                // <unit>", then sub_then with the regular price. For example, count 3 gives "3 "
                // plus the unit label, and a null count prints as "null".
                textView2.setText(textView2.getContext().getString(R.string.sub_continue_try_month, priceText3, billingCycleCount2 + " " + GalleryUtils.getPeriodUnitLabel(context12, trialPeriodType2)) + ((AppCompatTextView) binding.verticalSwapButton).getContext().getString(R.string.sub_then, priceText2));
            } else {
                IntroductoryDetails introductoryDetails9 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                // With no available intro offer, the title advertises a free trial instead.
                String freeTrialPeriod = introductoryDetails9 != null ? introductoryDetails9.getFreeTrialPeriod() : null;
                TextView planTitle9 = (AppCompatTextView) binding.verticalSwapButton;
                Context context15 = planTitle9.getContext();
                IntroductoryDetails introductoryDetails10 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                String trialPeriodType3;
                if (introductoryDetails10 == null || (trialPeriodType3 = introductoryDetails10.getTrialPeriodType()) == null) {
                    trialPeriodType3 = "";
                }
                IntroductoryDetails introductoryDetails11 = paywallAllDataModel2.getPaywallDataModel().getIntroductoryDetails();
                String freeTrialPeriodValue;
                if (introductoryDetails11 == null || (freeTrialPeriodValue = introductoryDetails11.getFreeTrialPeriod()) == null) {
                    freeTrialPeriodValue = "";
                }
                // The trial length is freeTrialPeriod, a space and the plural unit label, chosen
                // from the trial period type and the period value, each "" when missing.
                String priceText4 = EventNameBuilder.joinParts(freeTrialPeriod, " ", GalleryUtils.getPeriodUnitPluralLabel(context15, trialPeriodType3, freeTrialPeriodValue));
                SubscriptionOfferDetailsModel subscriptionOfferDetailsModel3 = paywallAllDataModel2.getPaywallDataModel().getSubscriptionOfferDetailsModel();
                String formattedPrice4 = subscriptionOfferDetailsModel3 != null ? subscriptionOfferDetailsModel3.getFormattedPrice() : null;
                TextView planTitle11 = (AppCompatTextView) binding.verticalSwapButton;
                Context context17 = planTitle11.getContext();
                BillingDataModel billingDataModel3 = paywallAllDataModel2.getPaywallDataModel().getBillingDataModel();
                String billingPeriodPeriodType3;
                if (billingDataModel3 == null || (billingPeriodPeriodType3 = billingDataModel3.getBillingPeriodPeriodType()) == null) {
                    billingPeriodPeriodType3 = "";
                }
                String priceText5 = EventNameBuilder.joinParts(formattedPrice4, "/", GalleryUtils.getPeriodUnitLabel(context17, billingPeriodPeriodType3));
                TextView planTitle10 = (AppCompatTextView) binding.verticalSwapButton;
                Context context18 = planTitle10.getContext();
                // The title is sub_continue_try_free_trial with the trial length, followed by
                // sub_then with the regular price per billing period.
                planTitle10.setText(context18.getString(R.string.sub_continue_try_free_trial, priceText4) + ((AppCompatTextView) binding.verticalSwapButton).getContext().getString(R.string.sub_then, priceText5));
            }
        }
        ConstraintLayout root = (ConstraintLayout) binding.horizontalSwapButton;
        // A tap on a row without a PaywallModel shows the something_went_wrong toast and never
        // reaches the listener.
        GalleryUtils.setOnClickAction(root, view -> {
            if (paywallAllDataModel2.getPaywallDataModel() != null) {
                adapter.listener.invoke(paywallAllDataModel2);
            } else {
                GalleryUtils.showToast(root.getContext(), root.getContext().getString(R.string.something_went_wrong));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PaywallPlanAdapter paywallPlanAdapter = this;
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params resolve against it.
        MultiLayoutBinding inflate = MultiLayoutBinding.bindPlan(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_plan, viewGroup, false));
        // The holder keeps this adapter as its callback, which onBindViewHolder uses to reach the
        // list and the listener.
        PaywallItemViewHolder paywallItemViewHolder = new PaywallItemViewHolder(inflate, paywallPlanAdapter);
        return paywallItemViewHolder;
    }
}
