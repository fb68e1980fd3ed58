package app.animation.update

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.belvinix.presentation.welraTro.activities.WelraTroActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity
import com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView
import com.example.inshortnews.features.new_marquee.view.NewsMarqueeView
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity
import com.google.android.material.datepicker.OooO0Oo
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.trackselection.TrackSelectionParameters
import app.trackselection.TrackSelectionParametersBuilder
import app.panels.PanelLauncher
import app.photoedit.task.PhotoEditHandler
import app.photo.widget.TextArtView
import app.photoedit.task.PhotoEditIndexedListener
import app.topic.ui.TopicListFragment
import app.gallery.ui.FullMediaAdapter
import app.gallery.task.GalleryUtils
import app.gallery.dao.GalleryDao
import app.permission.dialog.PermissionDialog
import app.dialog.ProgressNotificationDialog
import app.dialog.DateTimeMismatchDialog
import app.dialog.MediaDialog2
import app.dialog.TimeOutDialog
import app.dialog.MultiModeDialog
import app.dialog.MultiTypeDialog
import app.analytics.AnalyticsLogger
import app.navigation.NavigationLauncher
import app.input.ClearableInput
import app.input.DoubleTapDetector
import app.input.PasswordToggleHolder
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import app.image.ImageFragment
import app.image.MainReelFragment
import app.image.SearchFragment

/**
 * One listener class serves many views, and kind picks the branch. The owner must be the exact
 * type that branch casts to, or the click throws ClassCastException. Any kind not listed,
 * including negatives, falls to the last branch and needs a MomentsActivity. The permission
 * dialog's close (kind 5) and the multi-mode dialog's button (10) are ClickDispatcher.
 */
class ClickDispatcher2(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val helper = owner as AlbumsHelper
                // With no player the click does nothing and the popup stays open.
                val player = helper.owner.player ?: return
                // 29 is the command id required before changing the track selection parameters
                if ((player as Player).isCommandSupported(29)) {
                    // The player must also be an ExoPlayer here, or the cast throws.
                    val tracks = (player as ExoPlayer).trackSelectionParameters
                    val builder = TrackSelectionParametersBuilder(tracks)
                    builder.setTrackType(1)
                    builder.enableTrackType(1)
                    player.trackSelectionParameters = TrackSelectionParameters(builder)
                    // Once track type 1 is reset, option row 1 shows the auto label so the menu
                    // matches the new parameters.
                    val auto = helper.owner.resources.getString(R.string.exo_track_selection_auto)
                    helper.owner.optionsAdapter.updateItem(1, auto)
                    // The popup closes only after the new parameters are applied. If command 29 is
                    // unsupported, it stays open.
                    helper.owner.popup.dismiss()
                }
            }
            1 -> {
                val mainItem = owner as TrackSelectionView
                val viewType = mainItem.bindingAdapterPosition
                val listener = mainItem.listener
                val b = listener.view
                // Positions 0 and 1 select fixed items. Any other position closes the popup
                // without selecting anything.
                if (viewType == 0) {
                    listener.onItemSelected(listener.firstItem, b)
                } else if (viewType == 1) {
                    listener.onItemSelected(listener.secondItem, b)
                } else {
                    listener.popup.dismiss()
                }
            }
            2 -> {
                val helper = owner as AlbumsHelper
                val player = helper.owner.player ?: return
                if ((player as Player).isCommandSupported(29)) {
                    val tracks = (player as ExoPlayer).trackSelectionParameters
                    val builder = TrackSelectionParametersBuilder(tracks)
                    builder.setTrackType(3)
                    builder.ignoredTextSelectionFlags = -3
                    player.trackSelectionParameters = TrackSelectionParameters(builder)
                    helper.owner.popup.dismiss()
                }
            }
            3 -> {
                val mainItem = owner as WelraTroActivity

                // The event is logged before navigation, so it is recorded even if the launch
                // fails.
                AnalyticsLogger.logEvent(null,mainItem.resources.getString(R.string.AVATAR_TOP_PRO_EVENT))
                NavigationLauncher.launch(mainItem,
                    mainItem.resources.getString(R.string.AI_AVATAR_SCREEN_ACT_EVENT))
            }
            4 -> {
                MaxNativeAdView.HISPj7KHQ7(owner as MaxNativeAd, view)
            }
            6 -> {
                owner as ProgressNotificationDialog
                owner.onCancel.invoke()
            }
            7 -> {
                owner as DateTimeMismatchDialog
                // The callback runs before dismiss, while the dialog is still showing. Branches 9
                // and 10 keep the same order.
                owner.controller.invoke()
                owner.dismiss()
            }
            8 -> {
                owner as MediaDialog2
                owner.callback.invoke()
            }
            9 -> {
                owner as TimeOutDialog
                owner.onConfirm.invoke()
                owner.dismiss()
            }
            11 -> {
                val activity = (((owner as TextArtView).editListener) as PhotoEditHandler).activity
                PanelLauncher.show(activity, activity.panelHost, false).listener =
                    PhotoEditIndexedListener(activity, 0)
            }
            12 -> {
                owner as ImageDetailsActivity
                owner.OooOO0o()
            }
            13 -> {
                owner as SeeMoreTextView
                if (owner.onTextClicked != null && owner.tag != null) {
                    // the comparison result is discarded
                    owner.tag == "spanClicked"
                }
                owner.tag = "textClicked"
            }
            16 -> {
                owner as GalleryDao
                owner.flagStatement.requestLayout()
            }
            17 -> {
                owner as TopicListFragment
                // requireActivity throws once the fragment is detached, so navigation is skipped
                // for a dead fragment.
                if (GalleryUtils.isFragmentAlive(owner)) {
                    owner.requireActivity().router.goBack()
                }
            }
            18 -> {
                owner as NewsMarqueeView
                owner.visibility = View.GONE
            }
            22 -> {
                owner as FullMediaAdapter
                owner.onRetryClick.invoke()
            }
            23 -> {
                owner as OooO0Oo
                owner.o000000O.isEnabled = owner.eyd3OXAZgV().o000oOoO()
                owner.o000OOo.toggle()
                // switches between the two input modes
                owner.oo000o = if (owner.oo000o == 1) 0 else 1
                owner.cWbN6pumKk(owner.o000OOo)
                owner.R7N8DF4OVS()
            }
            24 -> {
                owner as ClearableInput
                val f = owner.editText
                // With no EditText there is nothing to clear, and onCleared is not called.
                if (f != null) {
                    f.text?.clear()
                    owner.onCleared()
                }
            }
            25 -> {
                owner as DoubleTapDetector
                owner.onDoubleTap()
            }
            26 -> {
                owner as PasswordToggleHolder
                // The cursor position is read before the transformation changes so it can be put
                // back afterwards. With no field, the toggle is skipped entirely.
                val selection = owner.passwordField?.selectionEnd ?: return
                val pwd = owner.passwordField?.transformationMethod is PasswordTransformationMethod
                // A null transformation shows the password as plain text, and the password
                // transformation masks it again.
                if (pwd) {
                    owner.passwordField?.transformationMethod = null
                } else {
                    owner.passwordField?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // selectionEnd is -1 when there is no selection, and setSelection rejects a
                // negative index.
                if (selection >= 0) {
                    owner.passwordField?.setSelection(selection)
                }
                owner.refresh()
            }
            27 -> {
                val mainItem = owner as AiToolActivity
                AnalyticsLogger.logEvent(null,mainItem.resources.getString(R.string.TOOL_TOP_PRO_EVENT))
                NavigationLauncher.launch(mainItem,
                    mainItem.resources.getString(R.string.AI_TOOL_SCREEN_ACT_EVENT))
            }
            28 -> {
                owner as MultiTypeDialog
                owner.dismiss()
            }
            else -> {
                // This is the fallback for every kind above 28 or below 0.
                owner as MomentsActivity
                owner.router.goBack()
            }
        }
    }
}
