/*
 * Builds the paywall screen's binding from an inflated root view and exposes its views under the
 * paywall layout's names. bindActivityPaywallNew looks up every required id under the root and
 * stops at the first absent one. It passes the found views positionally into VaultLockBinding,
 * with the no-plan row wrapped by MultiLayoutBinding.bindPlan. The extension properties below read
 * those generic fields back and cast each to the view class the paywall code uses, so the binding
 * must be built before any accessor is read.
 */
package core.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MultiLayoutBinding
import app.binding2.VaultLockBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * The paywall screen's binding (layout activity_paywall_new) is VaultLockBinding's second
 * constructor, the form the paywall helpers in app/paywall/ui take. Its views are named here by
 * their layout ids.
 */
typealias ActivityPaywallNewBinding = VaultLockBinding

/** Binds activity_paywall_new; each view must be there (a missing id is named in the exception). */
fun bindActivityPaywallNew(root: View): ActivityPaywallNewBinding {
    // Every argument below uses this lookup. A null from findViewById becomes a
    // NullPointerException whose message carries the full resource name, so a missing clTryFree
    // shows as its package-qualified "id/clTryFree" name rather than a bare number. A view of
    // another class is not caught here; it fails later at a cast.
    fun <T : View> find(id: Int): T = root.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    // Arguments are positional, so their order must match VaultLockBinding's constructor. Swapping
    // two views of the same class still compiles but binds each to the other's field. The root
    // itself is cast to ConstraintLayout, which throws ClassCastException if the layout's top
    // element is another class. Every find runs before construction, so one missing id aborts the
    // whole binding.
    return VaultLockBinding(
        root as ConstraintLayout,
        find<ConstraintLayout>(R.id.clNoInternetAI),
        find<ConstraintLayout>(R.id.clProgress),
        find<CircularProgressIndicator>(R.id.clProgressMain),
        find<ConstraintLayout>(R.id.clSubBlurBg),
        find<ConstraintLayout>(R.id.clSubClose),
        find<ConstraintLayout>(R.id.clSubDetails),
        find<ConstraintLayout>(R.id.clSubMain),
        find<ConstraintLayout>(R.id.clTryFree),
        find<ConstraintLayout>(R.id.cvNoInternet),
        find<ConstraintLayout>(R.id.cvPlanDetails),
        find<AppCompatImageView>(R.id.ivNoInternet),
        find<AppCompatImageView>(R.id.ivNoInternetSubClose),
        find<AppCompatImageView>(R.id.ivSubBlurBg),
        find<AppCompatImageView>(R.id.ivSubClose),
        find<AppCompatImageView>(R.id.ivSubMainBg),
        find<AppCompatImageView>(R.id.ivSubProIcon),
        find<AppCompatImageView>(R.id.ivSubTermsPrivacy),
        find<AppCompatImageView>(R.id.ivTryFreeVideo),
        find<View>(R.id.lineTryFree),
        find<ConstraintLayout>(R.id.mainGroup),
        find<ConstraintLayout>(R.id.mainLayout),
        MultiLayoutBinding.bindPlan(find<View>(R.id.noPlanView)),
        find<NestedScrollView>(R.id.nsvMain),
        find<ConstraintLayout>(R.id.refreshButton),
        find<View>(R.id.rootOverlay),
        find<RecyclerView>(R.id.rvPlanDetails),
        find<RecyclerView>(R.id.rvSubBenefits),
        find<AppCompatTextView>(R.id.tvMainTitle),
        find<AppCompatTextView>(R.id.tvNoInternetSubTitle),
        find<AppCompatTextView>(R.id.tvNoInternetTitle),
        find<AppCompatTextView>(R.id.tvRefreshAIFeature),
        find<AppCompatTextView>(R.id.tvSubPaywallNote),
        find<AppCompatTextView>(R.id.tvSubTermsPrivacy),
        find<AppCompatTextView>(R.id.tvSubTitle),
        find<AppCompatTextView>(R.id.tvSubTryForFree)
    )
}

/**
 * Each getter maps a paywall name onto a generic VaultLockBinding field. Where the field's
 * declared type is wider, it casts with "as", which throws ClassCastException if the field holds
 * another class. Getters without a cast, such as ivNoInternet and the text views, compile only
 * because the field already has that exact type.
 */
val VaultLockBinding.root: ConstraintLayout get() = rootLayout as ConstraintLayout
val VaultLockBinding.clNoInternetAI: ConstraintLayout get() = groupOne as ConstraintLayout
val VaultLockBinding.clProgress: ConstraintLayout get() = groupTwo as ConstraintLayout
val VaultLockBinding.clProgressMain: CircularProgressIndicator get() = progressIndicator as CircularProgressIndicator
val VaultLockBinding.clSubBlurBg: ConstraintLayout get() = groupThree as ConstraintLayout
val VaultLockBinding.clSubClose: ConstraintLayout get() = groupFour as ConstraintLayout
val VaultLockBinding.clSubDetails: ConstraintLayout get() = groupFive as ConstraintLayout
val VaultLockBinding.clTryFree: ConstraintLayout get() = groupSeven as ConstraintLayout
val VaultLockBinding.cvNoInternet: ConstraintLayout get() = groupEight as ConstraintLayout
val VaultLockBinding.cvPlanDetails: ConstraintLayout get() = groupNine as ConstraintLayout
val VaultLockBinding.ivNoInternet: AppCompatImageView get() = iconNine
val VaultLockBinding.ivNoInternetSubClose: AppCompatImageView get() = iconTen
val VaultLockBinding.ivSubBlurBg: AppCompatImageView get() = iconTwo as AppCompatImageView
val VaultLockBinding.ivSubClose: AppCompatImageView get() = iconThree as AppCompatImageView
val VaultLockBinding.ivSubMainBg: AppCompatImageView get() = iconFour as AppCompatImageView
val VaultLockBinding.ivSubProIcon: AppCompatImageView get() = iconFive as AppCompatImageView
val VaultLockBinding.ivSubTermsPrivacy: AppCompatImageView get() = iconSix as AppCompatImageView
val VaultLockBinding.ivTryFreeVideo: AppCompatImageView get() = editText as AppCompatImageView
val VaultLockBinding.mainGroup: ConstraintLayout get() = groupTen as ConstraintLayout
/**
 * Unlike its neighbours, this yields a binding object, not a view, so groupFifteen must hold the
 * MultiLayoutBinding itself rather than its root view.
 */
val VaultLockBinding.noPlanView: MultiLayoutBinding get() = groupFifteen as MultiLayoutBinding
val VaultLockBinding.refreshButton: ConstraintLayout get() = groupTwelve as ConstraintLayout
val VaultLockBinding.rvPlanDetails: RecyclerView get() = groupSixteen as RecyclerView
val VaultLockBinding.rvSubBenefits: RecyclerView get() = controller as RecyclerView
val VaultLockBinding.tvMainTitle: AppCompatTextView get() = titleOne
val VaultLockBinding.tvNoInternetSubTitle: AppCompatTextView get() = textTwo
val VaultLockBinding.tvNoInternetTitle: AppCompatTextView get() = textThree
val VaultLockBinding.tvRefreshAIFeature: AppCompatTextView get() = textFour
val VaultLockBinding.tvSubPaywallNote: AppCompatTextView get() = textFive
val VaultLockBinding.tvSubTermsPrivacy: AppCompatTextView get() = textSix
val VaultLockBinding.tvSubTitle: AppCompatTextView get() = textSeven
val VaultLockBinding.tvSubTryForFree: AppCompatTextView get() = textEight

// The plan row (item_sub_plan) as the paywall's no-plan view uses it; MultiLayoutBinding.bindPlan
// holds its views under the crop layout's field names.
val MultiLayoutBinding.clPlanBg: ConstraintLayout get() = rootView as ConstraintLayout
/**
 * These read the plan row through the crop layout's field names; each cast throws if the view
 * stored there is of another class.
 */
val MultiLayoutBinding.clPlanOffer: ConstraintLayout get() = cropLayout as ConstraintLayout
val MultiLayoutBinding.tvPlanTitle: AppCompatTextView get() = verticalSwapButton as AppCompatTextView
/**
 * The description is looked up under horizontalSwapButton on every read rather than kept in a
 * field, so reading it in a loop repeats the tree search. The !! throws NullPointerException if
 * tvPlanDescription is not inside that view.
 */
val MultiLayoutBinding.tvPlanDescription: AppCompatTextView
    get() = (horizontalSwapButton as View).findViewById<AppCompatTextView>(R.id.tvPlanDescription)!!
