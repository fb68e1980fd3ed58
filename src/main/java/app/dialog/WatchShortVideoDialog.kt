/*
 * Builds a two-button dialog from dialog_watch_short_video whose title, description, button
 * labels, placement, cancel behaviour and style come from the constructor. onCreate sets up the
 * window, inflates the layout, looks up eight required views and wraps them in an
 * ActivityAiToolBinding. It then fills in the texts, attaches click handlers and chooses a premium
 * style for type 2 or a plain style for any other type. The onPositive and onNegative callbacks
 * are exposed as public fields, and the click handlers are given this dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import app.ads.splash.TaskRunnable
import app.gallery.task.GalleryUtils
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import app.binding.ActivityAiToolBinding
import app.views.ViewFinder
import com.google.android.material.card.MaterialCardView
import com.syvitec.gallery.photoeditor.photo.album.R

class WatchShortVideoDialog(
    context: Context,
    private val title: String,
    private val description: String,
    private val positiveBtnText: String,
    private val negativeBtnText: String,
    private val cancelable: Boolean,
    private val type: Int,
    private val gravity: Int,
    @JvmField val onPositive: () -> Unit,
    @JvmField val onNegative: () -> Unit
) : Dialog(context, R.style.CommonDialog) {

    /**
     * onCreate never compares against defaultType; it treats every type other than 2, including 0,
     * as the plain style.
     */
    companion object {
        /** The plain (non-premium) style's type, read by the shine animation. */
        @JvmField
        val defaultType = 0
    }

    /**
     * Holds the bound views once onCreate has run; null before that.
     */
    private var binding: ActivityAiToolBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Only outside-touch cancellation follows cancelable; setCancelable isn't called, so the
        // back key keeps Dialog's default and still cancels.
        setCanceledOnTouchOutside(cancelable)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(gravity)

        // Only bottom placement gets the vertical offset: with Gravity.BOTTOM, y lifts the dialog
        // getSmallPaddingPx() pixels off the bottom edge, while Gravity.CENTER, for example,
        // leaves y at its default.
        if (gravity == Gravity.BOTTOM) {
            val layoutParams = window!!.attributes as WindowManager.LayoutParams
            layoutParams.y = GalleryUtils.getSmallPaddingPx()
            window!!.attributes = layoutParams
        }

        // Bind the required child views; a missing one fails with its resource name
        val contentView = layoutInflater.inflate(R.layout.dialog_watch_short_video, null, false)
        val subBackgroundBtn = ViewFinder.findChildViewById(R.id.SubBackgroundBtn, contentView) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.SubBackgroundBtn)
            )
        val imagesPremium = ViewFinder.findChildViewById(R.id.imagesPremium, contentView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.imagesPremium)
            )
        val ivSlideEffect = ViewFinder.findChildViewById(R.id.ivSlideEffect, contentView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.ivSlideEffect)
            )
        val loseItBtn = ViewFinder.findChildViewById(R.id.loseItBtn, contentView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.loseItBtn)
            )
        val mcvEffect = ViewFinder.findChildViewById(R.id.mcvEffect, contentView) as MaterialCardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.mcvEffect)
            )
        val shortVideoBtn = ViewFinder.findChildViewById(R.id.shortVideoBtn, contentView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.shortVideoBtn)
            )
        val txtDisc = ViewFinder.findChildViewById(R.id.txtDisc, contentView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.txtDisc)
            )
        val txtTitle = ViewFinder.findChildViewById(R.id.txtTitle, contentView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.txtTitle)
            )

        val root = ActivityAiToolBinding(
            contentView as CardView, subBackgroundBtn, imagesPremium, ivSlideEffect, loseItBtn,
            mcvEffect, shortVideoBtn, txtDisc, txtTitle, 5
        )
        binding = root
        setContentView(root.rootView)
        // Determine if the current locale is right-to-left
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        // A null first locale counts as left-to-right. Hebrew is listed as both he and iw because
        // Java's Locale may report either code; for example, language ar gives RTL and en gives
        // LTR. Only imagesPremium gets this direction, and the other views keep theirs.
        val isRtl = locale != null && listOf("ar", "dv", "fa", "he", "iw", "ps", "ur").contains(locale.language)

        // Set layout direction based on RTL check
        root.imagesPremium.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        root.txtTitle.text = title
        root.txtDisc.text = description
        root.shortVideoBtn.text = positiveBtnText
        root.loseItBtn.text = negativeBtnText

        // The texts above are set even when empty, but an empty label leaves its button visible
        // with no click action attached.
        if (positiveBtnText.isNotEmpty()) {
            GalleryUtils.setOnClickAction(root.shortVideoBtn, DialogClickLambda(this,0) as (View) -> Unit)
        }

        if (negativeBtnText.isNotEmpty()) {
            GalleryUtils.setOnClickAction(root.loseItBtn, DialogClickLambda(this,1) as (View) -> Unit)
        }

        // Type 2 selects the premium look: the effect card and premium image are shown, and the
        // button gets the selected background and the paywall text colour.
        if (type == 2) {
            root.mcvEffect.visibility = View.VISIBLE
            // post defers the runnable to the UI thread's queue, so it runs after onCreate returns
            // and the view is attached, not before layout.
            root.ivSlideEffect.post(TaskRunnable(root, 1))
            root.subBackgroundBtn.setBackgroundResource(R.drawable.sub_btn_selected_bg)
            root.imagesPremium.visibility = View.VISIBLE
            root.shortVideoBtn.setTextColor(ContextCompat.getColor(context, R.color.paywall_btn_bg_color))
            root.mcvEffect.visibility = View.VISIBLE
        } else {
            // Any other type restores the plain look and hides both premium views with GONE, so
            // they take no layout space.
            root.subBackgroundBtn.setBackgroundResource(R.drawable.btn_sub_bg)
            root.imagesPremium.visibility = View.GONE
            root.shortVideoBtn.setTextColor(ContextCompat.getColor(context, R.color.onlyWhite))
            root.mcvEffect.visibility = View.GONE
        }
    }
}
