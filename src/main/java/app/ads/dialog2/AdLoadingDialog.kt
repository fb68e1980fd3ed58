/*
 * Builds the dialog shown while a full-screen ad loads. In onCreate it makes the window
 * transparent and cancelable, inflates a card layout, and finds the title, video icon and progress
 * bar. It styles each of these from the optional AnalyticsConfig.fullScreenAdDialogData map. Keys
 * into that map are string resources, and each value found is used as an Int resource id; a
 * missing map or key keeps a packaged default colour or drawable. The card becomes the content
 * only when all three child views exist; otherwise a NullPointerException names the first missing
 * view.
 */
package app.ads.dialog2

import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.syvitec.gallery.photoeditor.photo.album.R

import app.ads.analytics.AnalyticsConfig
import androidx.core.content.ContextCompat
import app.views.ViewFinder

class AdLoadingDialog(val activity: Activity) :
    AlertDialog(activity, R.style.Ad_Lib_Theme_Dialog) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no window, onCreate does nothing after super, so no content view or
        // styling is applied.
        if (window != null) {
            val extras: Map<String, Any>? = AnalyticsConfig.fullScreenAdDialogData
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(17)
            window?.setLayout(-2, -2)
            window?.setSoftInputMode(32)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            val view = LayoutInflater.from(activity).inflate(R.layout.ads_lib_dialog_ad_loading, null, false)
            // Id of the child view looked up last, reported when it is missing
            var missingId = R.id.dialogTitle
            // The lookups are nested so that missingId is set to each id before it is searched;
            // the first null result leaves that id in place for the exception below.
            val dialogTitle = ViewFinder.findChildViewById(R.id.dialogTitle, view) as TextView?
            if (dialogTitle != null) {
                missingId = R.id.lib_ads_video_icon
                val libAdsVideoIcon = ViewFinder.findChildViewById(R.id.lib_ads_video_icon, view) as ImageView?
                if (libAdsVideoIcon != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewFinder.findChildViewById(R.id.progressBar, view) as ProgressBar?
                    if (progressBar != null) {
                        // The layout root must be a CardView; any other root type throws
                        // ClassCastException here.
                        val cardView = view as CardView
                        // A map value must be an Int colour resource id or the cast throws; with
                        // no map or no entry for this key the card falls back to ads_lib_white.
                        extras?.get(activity.getResources()
                            .getString(R.string.ADLIB_CONST_DIALOG_ROOT_COLOR))?.let {
                            cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    activity,
                                    it as Int
                                )
                            )
                        } ?: cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.ads_lib_white
                            )
                        )
                        extras?.get(activity.getResources()
                            .getString(R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR))?.let {
                            // The colour goes into indeterminateTintList, so it tints the
                            // indeterminate spinner; without an entry the ads_dialog_progressbar
                            // colour is used.
                            progressBar.indeterminateTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        activity,
                                        it as Int
                                    )
                                )
                        } ?: run {
                            progressBar.indeterminateTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.ads_dialog_progressbar
                                )
                            )
                        }
                        extras?.get(activity.getResources()
                            .getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO))?.let {
                            // A supplied Int drawable resource id replaces the video icon image.
                            libAdsVideoIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    it as Int
                                )
                            )
                        } ?: if (extras?.get(activity.getResources()
                                .getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO)) != null
                        ) {
                            libAdsVideoIcon.setColorFilter(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP))
                        } else {
                            // With no drawable entry the packaged ads_lib_img_ads_video_icon is
                            // set.
                            libAdsVideoIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ads_lib_img_ads_video_icon
                                )
                            )
                        }
                        extras?.get(activity.getResources()
                            .getString(R.string.ADLIB_CONST_DIALOG_TEXT_STYLE))?.let {
                            // The title style changes only when a text-style entry exists; its
                            // value is passed to setTextAppearance as a style resource id, and
                            // otherwise the layout's own style stays.
                            dialogTitle.setTextAppearance(
                                it as Int
                            )
                        }
                        // Content is set and onCreate returns here, so the throw below runs only
                        // when a child view was not found.
                        setContentView(cardView)
                        return
                    }
                }
            }
            // For example, if the progress bar is absent, missingId still holds R.id.progressBar,
            // and the message carries that resource's full name.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

}
