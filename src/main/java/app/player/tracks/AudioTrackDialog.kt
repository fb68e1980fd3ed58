/*
 * Shows a bottom-anchored picker of audio tracks and passes the chosen TrackOption back through
 * trackCallback. onCreate copies the tracks into a list, finds the one the player currently
 * selects so it can be preselected, and hands that list to a PickerAdapter. The confirm button's
 * listener later calls onConfirm, which reads the adapter's selectedIndex and maps it back into
 * audioTracks. The picker list holds the same tracks in the same order with nothing added, so
 * adapter positions and audioTracks indices match one to one.
 */
package app.player.tracks

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.animation.update.PickerAdapter
import app.player.tracks.TrackPickerBinding as PermissionDialogBinding
import app.player.gesture.TrackOption
import com.google.common.collect.ImmutableList
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity

class AudioTrackDialog(
    activity: VideoPlayerActivity,
    audioTracks: ImmutableList<TrackOption>,
    trackCallback: Function1<TrackOption, Unit>
) : Dialog(activity, R.style.ThemeDialog) {

    val activity: Activity = activity
    private val audioTracks: List<TrackOption> = audioTracks
    val trackCallback: Function1<TrackOption, Unit> = trackCallback

    private var binding: PermissionDialogBinding? = null
    private var adapter: PickerAdapter? = null
    /**
     * Position preselected in the picker; it stays 0, the first track, when no track reports
     * itself as selected.
     */
    private var selectedIndex = 0

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup runs before setContentView: feature 1 drops the title, the transparent
        // background lets the layout draw its own shape, and gravity 80 (Gravity.BOTTOM) pins the
        // dialog to the bottom, raised by the small padding set as the y offset.
        requestWindowFeature(1)
        getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        getWindow()!!.setGravity(80)
        val dialogWindow = getWindow()!!
        val layoutParams = dialogWindow.getAttributes() as android.view.WindowManager.LayoutParams
        layoutParams.y = GalleryUtils.Companion.getSmallPaddingPx()
        dialogWindow.setAttributes(layoutParams)
        binding = PermissionDialogBinding.inflate(getLayoutInflater())
        setContentView(binding!!.getRoot())
        binding?.title?.setText(activity.getString(R.string.audio_track))
        // Both buttons share one listener class and are told apart by the int argument: 0 for
        // cancel, 1 for confirm.
        binding?.cancelButton?.setOnClickListener(MenuClickListener(this, 0))
        binding?.confirmButton?.setOnClickListener(MenuClickListener(this, 1))
        val trackList = ArrayList<TrackOption>()
        trackList.addAll(audioTracks)

        // If several tracks report as selected, the last one wins; an exception from one track is
        // printed and skipped so the remaining tracks are still checked.
        val iterator: Iterator<TrackOption> = trackList.iterator()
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

        val audioTrackSelectAction = AudioTrackSelectAction(this)
        adapter = PickerAdapter(activity, trackList, selectedIndex, audioTrackSelectAction)
        binding?.recyclerView?.adapter = adapter
    }

    fun onConfirm() {
        // Falls back to 0 when onCreate has not built the adapter, but the adapter check below
        // still blocks the callback in that case, so the dialog only dismisses.
        val selectedIndex = if (adapter != null) {
            adapter!!.selectedIndex
        } else {
            0
        }
        // Guards the lookup, so -1 or an index past the end sends no callback; the dialog is
        // dismissed either way.
        if (adapter != null && selectedIndex != -1 && selectedIndex < audioTracks.size) {
            trackCallback.invoke(audioTracks[selectedIndex])
        }
        dismiss()
    }

    // The picker's Java listeners reach the dialog's state through these.
    companion object {
        @JvmStatic
        fun getAdapter(dialog: AudioTrackDialog): PickerAdapter? = dialog.adapter

        @JvmStatic
        fun getAudioTracks(dialog: AudioTrackDialog): List<TrackOption> = dialog.audioTracks

        @JvmStatic
        fun onConfirm(dialog: AudioTrackDialog) = dialog.onConfirm()
    }
}
