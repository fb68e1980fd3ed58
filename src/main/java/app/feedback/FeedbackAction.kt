/*
 * Runs the feedback screen's callbacks as one function object: actionId picks the branch of
 * invoke, which casts the untyped argument to what that branch expects. Every branch acts on the
 * given FeedBackActivity and shares its categories list, the choiceAdapter's selected position and
 * the view model's selectedImages list. In that list, empty-string entries serve as placeholders
 * and are removed before submitting. Click ids route through onClick, whose final branch checks
 * the network and form, logs a submit event and compresses images on the IO scope. After
 * compression it invokes a ContinuationDispatch holding the opinion text. Load results and errors
 * are passed to coroutines launched on the media scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.selvenor.model.FeedbackCategoryData
import com.selvenor.model.FeedbackCategoryResponse
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity
import com.syvitec.gallery.photoeditor.photo.album.R

import java.util.Locale

import app.gallery.task.GalleryUtils
import app.gallery.task.SdCardUtils
import app.dialog.MultiModeDialog
import app.editor.actions.ContinuationDispatch
import androidx.core.app.ActivityCompat as PermissionRequester
import app.analytics.AnalyticsLogger
import kotlin.jvm.internal.Lambda

// actionId selects which of the feedback screen's callbacks this instance runs
class FeedbackAction(
    val feedbackActivity: FeedBackActivity,
    val actionId: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Every branch returns Unit; p1 must match the type the branch casts it to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any {
        val feedBackActivity = feedbackActivity
        when (actionId) {
            0 -> {
                // p1 must be a Boolean; true clears both the shown description and lastInput
                // before visibility is recomputed.
                if (p1 as Boolean) {
                    (feedBackActivity.binding.descriptionView as AppCompatTextView).setText("")
                    feedBackActivity.lastInput = ""
                }
                // With no adapter the index falls back to 0, so categories must hold at least one
                // entry or indexing throws.
                val subCategories =
                    feedBackActivity.categories[feedBackActivity.choiceAdapter?.selectedPosition ?: 0].subCategories
                // The action and description views appear only when the selected category has at
                // least one subcategory, and are hidden otherwise.
                if (subCategories != null && subCategories.isNotEmpty()) {
                    (feedBackActivity.binding.actionView as AppCompatTextView).setVisibility(View.VISIBLE)
                    (feedBackActivity.binding.descriptionView as AppCompatTextView).setVisibility(View.VISIBLE)
                } else {
                    (feedBackActivity.binding.actionView as AppCompatTextView).setVisibility(View.GONE)
                    (feedBackActivity.binding.descriptionView as AppCompatTextView).setVisibility(View.GONE)
                }
                return Unit
            }

            1 -> {
                // p1 is the index of the removed preview entry; an index outside the list makes
                // removeAt throw.
                val deletedImage = (p1 as Number).toInt()
                feedBackActivity.viewModel.selectedImages.value?.removeAt(deletedImage)
                feedBackActivity.feedbackPreviewAdapter.notifyDataSetChanged()
                val remaining = feedBackActivity.viewModel.selectedImages.value
                val single = feedBackActivity.viewModel.selectedImages.value
                // The list counts as non-empty only if it holds more than one lone placeholder.
                // For example, ["a"] passes and may gain a placeholder, while [""] or an empty
                // list falls through to the reset below.
                if (!remaining.isNullOrEmpty() &&
                    !(single != null && single.size == 1 && single.any { it.length == 0 })
                ) {
                    // Append one empty entry unless the list is full or already has one
                    val current = feedBackActivity.viewModel.selectedImages.value
                    // A list of five entries already counts as full. For example, ["a","b"]
                    // becomes ["a","b",""], but ["a","b","c","d","e"] is left unchanged.
                    if (current != null && current.size >= 5) {
                        return Unit
                    }
                    val withEmpty = feedBackActivity.viewModel.selectedImages.value
                    if (withEmpty != null && withEmpty.any { it.length == 0 }) {
                        return Unit
                    }
                    feedBackActivity.viewModel.selectedImages.value?.add("")
                    feedBackActivity.feedbackPreviewAdapter.notifyDataSetChanged()
                    return Unit
                }
                // With no real image left, the list is emptied and trailingView replaces
                // leftLayout.
                feedBackActivity.viewModel.selectedImages.value?.clear()
                (feedBackActivity.binding.trailingView as LinearLayoutCompat).setVisibility(View.VISIBLE)
                (feedBackActivity.binding.leftLayout as LinearLayoutCompat).setVisibility(View.GONE)
                return Unit
            }

            2, 3, 4, 5 -> {
                // Ids 2 to 5 reuse onClick, which switches on the same actionId, so p1 must be a
                // View.
                onClick(p1 as View)
                return Unit
            }

            6 -> {
                val feedbackCategoryResponse = p1 as FeedbackCategoryResponse?
                val scope = GalleryUtils.mediaScope
                // Loading is hidden before the status check, so it ends on failure as well as on
                // success.
                scope.launch(block = HideLoadingCoroutine(feedBackActivity, null) as suspend CoroutineScope.() -> Unit)
                // Only a status of exactly true counts as success; a null status or a null
                // response skips the update.
                if (feedbackCategoryResponse != null && feedbackCategoryResponse.status == true) {
                    // A null data field becomes an empty list. categories and the adapter's items
                    // receive the same list object, so they stay in step.
                    val data: ArrayList<FeedbackCategoryData> = feedbackCategoryResponse.data ?: ArrayList()
                    feedBackActivity.categories = data
                    feedBackActivity.choiceAdapter?.items = data
                    scope.launch(
                        block = CategoryLoadContinuation(feedBackActivity, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }

            7 -> {
                // p1 must be a String; a non-String throws here, before onSubmitted runs.
                p1 as String
                feedBackActivity.onSubmitted()
                return Unit
            }

            else -> {
                // Any actionId not matched above treats p1 as a Throwable and hands it to
                // ShowErrorContinuation on the media scope.
                val th = p1 as Throwable
                GalleryUtils.mediaScope.launch(
                    block = ShowErrorContinuation(
                        feedBackActivity,
                        th,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
        }
    }

    /**
     * Reached through invoke for ids 2 to 5, or called directly; id 5 and any unmatched id run the
     * submit branch.
     */
    fun onClick(v: View) {
        val feedBackActivity = feedbackActivity
        when (actionId) {
            2 -> {
                feedBackActivity.onBackClicked()
                return
            }

            3 -> {
                // Without storage access, the read permission is requested instead of picking:
                // READ_MEDIA_IMAGES from SDK 33, READ_EXTERNAL_STORAGE below, both with request
                // code 100.
                if (SdCardUtils.hasStorageAccess(feedBackActivity)) {
                    feedBackActivity.pickImages()
                    return
                } else if (Build.VERSION.SDK_INT >= 33) {
                    PermissionRequester.requestPermissions(
                        feedBackActivity,
                        arrayOf("android.permission.READ_MEDIA_IMAGES"),
                        100
                    )
                    return
                } else {
                    PermissionRequester.requestPermissions(
                        feedBackActivity,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        100
                    )
                    return
                }
            }

            4 -> {
                // The size check keeps the selected index in range, and the dialog opens only for
                // a category that has subcategories.
                if (feedBackActivity.categories.size > (feedBackActivity.choiceAdapter?.selectedPosition ?: 0)) {
                    val subCategories =
                        feedBackActivity.categories[feedBackActivity.choiceAdapter?.selectedPosition ?: 0].subCategories
                    if (subCategories != null && !subCategories.isEmpty()) {
                        val category: FeedbackCategoryData =
                            feedBackActivity.categories[feedBackActivity.choiceAdapter?.selectedPosition ?: 0]
                        MultiModeDialog(
                            feedBackActivity,
                            category,
                            TitleOrMessageAction(feedBackActivity, 0)
                        ).show()
                    }
                }
                return
            }

            else -> {
                (feedBackActivity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                    (feedBackActivity.binding.titleView as AppCompatTextView).getWindowToken(),
                    0
                )
                // The keyboard is hidden first, then the network check runs before any form
                // validation.
                if (!FeedBackActivity.isNetworkAvailable(feedBackActivity)) {
                    FeedBackActivity.showMessage(
                        feedBackActivity,
                        feedBackActivity.resources.getString(R.string.feedback_network_not_available)
                    )
                    return
                } else if (!feedBackActivity.categories.isEmpty()) {
                    // Both texts are trimmed, so input made only of whitespace counts as empty.
                    val trim: String =
                        (
                            (feedBackActivity.binding.descriptionView as AppCompatTextView).text.toString()
                        ).trim()
                            .toString()
                    val trim2: String =
                        (
                            (feedBackActivity.binding.endView as AppCompatEditText).text.toString()
                        ).trim()
                            .toString()
                    val subCategories =
                        feedBackActivity.categories[feedBackActivity.choiceAdapter?.selectedPosition ?: 0].subCategories
                    // A subcategory choice is required only when the selected category has
                    // subcategories; the opinion text is always required. For example, a category
                    // with subcategories and a blank description shows the select-category
                    // message, even if an opinion was entered.
                    if (subCategories != null && !subCategories.isEmpty() && trim.length == 0) {
                        FeedBackActivity.showMessage(
                            feedBackActivity,
                            feedBackActivity.getString(R.string.feedback_please_select_your_request_category)
                        )
                        return
                    } else if (trim2.length == 0) {
                        FeedBackActivity.showMessage(
                            feedBackActivity,
                            feedBackActivity.getString(R.string.feedback_please_enter_your_opinion)
                        )
                        return
                    } else {
                        val images = feedBackActivity.viewModel.selectedImages.value
                        if (images != null) {
                            // Placeholders are removed before counting, so NO_OF_IMAGES reports
                            // real images only; for example, ["a",""] is logged as 1.
                            images.removeAll(
                                EmptyStringPredicate.INSTANCE as (Any?) -> Boolean
                            )
                        }
                        val str: String =
                            feedBackActivity.getResources().getString(R.string.HLP_FDBCK_SUBMIT_EVENT)
                        val bundle: Bundle = Bundle()
                        // The category name is lowercased with Locale.ROOT and spaces become
                        // underscores, so "Bug Report" is logged as "bug_report"; a null name is
                        // logged as an empty string.
                        bundle.putString(
                            feedBackActivity.getResources().getString(R.string.CATEGORY_EVENT),
                            feedBackActivity.categories[feedBackActivity.choiceAdapter?.selectedPosition ?: 0].name.orEmpty()
                                    .lowercase(Locale.ROOT).replace(
                                " ",
                                "_"
                            )
                        )
                        bundle.putInt(
                            feedBackActivity.getResources().getString(R.string.NO_OF_IMAGES_EVENT),
                            feedBackActivity.viewModel.selectedImages.value?.size ?: 0
                        )
                        // The device id comes from Settings.Secure under the android_id key.
                        bundle.putString(
                            feedBackActivity.getResources().getString(R.string.DEVICE_ID_EVENT),
                            Settings.Secure.getString(
                                feedBackActivity.getContentResolver(),
                                "android_id"
                            )
                        )
                        AnalyticsLogger.logEvent(bundle, str)
                        (feedBackActivity.binding.secondaryView as RelativeLayout).setVisibility(View.VISIBLE)
                        // The secondaryView is made visible before compression starts;
                        // onCompressed carries the trimmed opinion text.
                        val onCompressed = ContinuationDispatch(
                            9,
                            feedBackActivity,
                            trim2
                        )
                        // Compression runs on the IO scope, and its callback invokes onCompressed.
                        GalleryUtils.ioScope.launch(
                            block = { ImagePathCompressor.compress(feedBackActivity) { onCompressed() } }
                        )
                        return
                    }
                } else {
                    // An empty category list blocks submitting and shows the category-unavailable
                    // message.
                    FeedBackActivity.showMessage(
                        feedBackActivity,
                        feedBackActivity.getResources()
                            .getString(R.string.feedback_feed_back_cat_not_available)
                    )
                    return
                }
            }
        }
    }
}
