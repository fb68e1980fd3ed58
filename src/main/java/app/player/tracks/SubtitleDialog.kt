/*
 * Shows a bottom-anchored subtitle picker whose list starts with an extra disable entry ahead of
 * the given subTracks. onCreate builds that list, preselects the track the player marks as
 * selected, and gives the list to a PickerAdapter; the confirm button's listener then calls
 * onConfirm. There, position 0 or a missing adapter triggers dismissCallback, while any other
 * position is shifted back by one into subTracks and sent to trackCallback. Every change here must
 * keep that one-position offset between picker positions and subTracks indices.
 */
package app.player.tracks

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.animation.update.PickerAdapter
import app.player.tracks.TrackPickerBinding as PermissionDialogBinding
import androidx.media3.common.Tracks
import app.player.gesture.TrackOption
import com.google.common.collect.ImmutableList
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity

class SubtitleDialog(
    activity: VideoPlayerActivity,
    subTracks: ImmutableList<TrackOption>,
    trackCallback: Function1<TrackOption, Unit>,
    dismissCallback: Function0<Unit>
) : Dialog(activity, R.style.ThemeDialog) {

    val activity: Activity = activity
    private val subTracks: List<TrackOption> = subTracks
    val trackCallback: Function1<TrackOption, Unit> = trackCallback
    val dismissCallback: Function0<Unit> = dismissCallback

    private var binding: PermissionDialogBinding? = null
    private var adapter: PickerAdapter? = null
    /**
     * Defaults to 0, the disable entry, so subtitles show as off unless a real track is found to
     * be selected.
     */
    private var selectedIndex = 0

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same window setup as the audio picker: no title, a transparent background, and bottom
        // gravity (80), raised by the small padding.
        requestWindowFeature(1)
        getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        getWindow()!!.setGravity(80)
        val dialogWindow = getWindow()!!
        val layoutParams = dialogWindow.getAttributes() as android.view.WindowManager.LayoutParams
        layoutParams.y = GalleryUtils.Companion.getSmallPaddingPx()
        dialogWindow.setAttributes(layoutParams)
        binding = PermissionDialogBinding.inflate(getLayoutInflater())
        setContentView(binding!!.getRoot())
        binding?.title?.setText(activity.getString(R.string.subtitle))
        binding?.cancelButton?.setOnClickListener(PopupClickListener(this, 0))
        binding?.confirmButton?.setOnClickListener(PopupClickListener(this, 1))
        val trackList = ArrayList<TrackOption>()
        // First entry turns subtitles off
        trackList.add(
            TrackOption(
                Tracks.EMPTY,
                -1, -1,
                activity.getString(R.string.disable)
            )
        )
        // The disable entry has groupIndex -1, so the loop below never matches it; it is chosen
        // only by default or by the user.
        trackList.addAll(subTracks)
        // The last matching track wins if several report as selected. For example, a match on
        // subTracks[2] sets selectedIndex to 3 because of the leading entry. Exceptions are
        // printed and the loop continues.
        val iterator = trackList.iterator()
        while (iterator.hasNext()) {
            val trackOption = iterator.next()
            try {
                val groupIndex = trackOption.groupIndex
                if (groupIndex != -1 && trackOption.track != null && trackOption.track!!.isTrackSelected(groupIndex)) {
                    selectedIndex = trackList.indexOf(trackOption)
                }
            } catch (e: Exception) {
                val message = e.message
                println(message)
            }
        }

        val simpleList = SubtitleSelectAction(this)
        adapter = PickerAdapter(activity, trackList, selectedIndex, simpleList)
        binding?.recyclerView?.adapter = adapter
    }

    fun onConfirm() {
        // Example: picker position 3 delivers subTracks[2]; position 0 calls dismissCallback
        // instead of trackCallback.
        if (adapter != null && adapter!!.selectedIndex != 0) {
            // Adapter position 0 is the disable entry, so shift back by one
            trackCallback.invoke(subTracks[adapter!!.selectedIndex - 1])
        } else {
            dismissCallback.invoke()
        }
        // The dialog is dismissed after either callback.
        dismiss()
    }

    // The picker's Java listeners reach the dialog's state through these.
    companion object {
        @JvmStatic
        fun getAdapter(dialog: SubtitleDialog): PickerAdapter? = dialog.adapter

        @JvmStatic
        fun getSubTracks(dialog: SubtitleDialog): List<TrackOption> = dialog.subTracks

        @JvmStatic
        fun onConfirm(dialog: SubtitleDialog) = dialog.onConfirm()
    }
}
