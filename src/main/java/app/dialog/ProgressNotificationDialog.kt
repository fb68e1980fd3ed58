/*
 * Shows a bottom-anchored, non-cancelable dialog with a progress bar, a count label and a
 * percentage label, and mirrors the same progress into a system notification through
 * ProgressNotifier. onCreate builds the view, starts the notifier and subscribes to EventBus.
 * Callers then push progress through showProgress or updateProgress, which write to both the
 * binding and the notifier once they exist. A ReloadEvent runs onCancel, and a click on the inputs
 * view ends everything through dismissAndCancel.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import app.ads.launch.ProgressNotifier
import app.databinding.ProgressNotificationBinding
import app.gallery.event.GalleryAction
import app.gallery.event.ReloadEvent
import app.gallery.task.GalleryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.syvitec.gallery.photoeditor.photo.album.R

@SuppressLint("SetTextI18n")
class ProgressNotificationDialog(
    activity: Activity,
    private val title: String,
    private val onCancel: () -> Unit,
    private val total: Int
) : Dialog(activity, R.style.CommonDialog) {

    /**
     * Null until onCreate runs, so progress calls made before the dialog is shown change nothing
     * on screen.
     */
    private var binding: ProgressNotificationBinding? = null
    private var notifier: ProgressNotifier? = null

    fun showProgress(deleteCount: Int, deleteTotal: Int) {
        try {
            // Update deletion status
            binding?.cache?.visibility = View.GONE
            // The first argument becomes the bar's maximum and the second its position, and the
            // label reads second/first; the percentage label is hidden in this mode.
            binding?.videoProfile?.max = deleteCount
            binding?.videoProfile?.progress = deleteTotal
            binding?.resolution?.text = "$deleteTotal/$deleteCount"
            notifier?.notifyProgress(deleteCount, deleteTotal)
        } catch (e: Exception) {
            println(e.message)
        }
    }

    fun updateProgress(deleteTotal: Int, deleteCount: Int, currentCount: Int, initialCount: Int) {
        binding?.cache?.visibility = View.VISIBLE
        try {
            // Integer percentage: deleteCount 3 of deleteTotal 8 gives 300/8 = 37, shown as 37%. A
            // deleteTotal of zero throws ArithmeticException here, which is caught and printed,
            // leaving the label's previous text.
            binding?.cache?.text = "${(deleteCount * 100) / deleteTotal}%"
        } catch (e: Exception) {
            println(e.message)
        }
        binding?.videoProfile?.max = deleteTotal
        binding?.videoProfile?.progress = deleteCount
        // The count label uses the last two arguments, not the pair that drives the bar.
        binding?.resolution?.text = "$initialCount/$currentCount"

        // The notification is rebuilt only while a notifier is held and ProgressNotifier's shared
        // running flag is set; after dismissAndCancel the notifier is null and this block is
        // skipped.
        if (notifier != null && ProgressNotifier.isRunning) {
            try {
                val builder = notifier!!.builder
                if (builder != null) {
                    builder.setContentTitle(notifier!!.title + " ${(deleteCount * 100) / deleteTotal}%")
                    builder.setProgress(deleteTotal, deleteCount, false)
                }
                val notification: Notification? = notifier!!.builder?.build()
                notification?.flags = 20
                notifier!!.notificationManager?.notify(4, notification)
            } catch (e: Exception) {
                println(e.message)
            }
        }
    }

    @Subscribe(sticky = false)
    fun handleEvents(event: GalleryAction) {
        // Any other GalleryAction is ignored.
        when (event) {
            is ReloadEvent -> {
                onCancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val p = window!!.attributes
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside touches cannot close the dialog; the inputs view click is the
        // on-screen way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window!!.setGravity(Gravity.BOTTOM)
        // With bottom gravity, y lifts the window up from the bottom edge; the attributes are
        // assigned back so the offset takes effect.
        p.y = GalleryUtils.getSmallPaddingPx()
        window!!.attributes = p
        val mInflater = layoutInflater
        val binding =
            ProgressNotificationBinding.inflate(mInflater, null, false)

        this.binding = binding

        // Registered here as well as in onStart; onStart checks isRegistered first, so the
        // subscriber is not added twice.
        EventBus.getDefault().register(this@ProgressNotificationDialog)

        setContentView(binding.rootView)

        // Initialize notifier
        notifier = ProgressNotifier(context)
        // Started with the same title the dialog shows, before any progress call can reach it.
        notifier!!.start(title)

        // Initialize UI
        binding.frameRateRange.setText(title)
        binding.videoProfile.setProgress(0)
        binding.resolution.setText("0/${total}")

        binding.inputs.setOnClickListener(View.OnClickListener { v: View? ->
            dismissAndCancel()
        })
    }

    /**
     * Cancels the notification work and drops the notifier, then dismisses; onCancel is not called
     * from here, only from a ReloadEvent.
     */
    fun dismissAndCancel() {
        if (notifier != null) {
            notifier!!.cancel()
        }
        notifier = null
        try {
            dismiss()
        } catch (e: Exception) {
            println(e.message)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this@ProgressNotificationDialog)) {
            EventBus.getDefault().register(this@ProgressNotificationDialog)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this@ProgressNotificationDialog)) {
            EventBus.getDefault().unregister(this@ProgressNotificationDialog)
        }
        super.onStop()
    }

    /**
     * Setting either listener unregisters the dialog from the bus at that moment; onStart
     * registers it again when the dialog next starts.
     */
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        EventBus.getDefault().unregister(this@ProgressNotificationDialog)
        super.setOnCancelListener(listener)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        EventBus.getDefault().unregister(this@ProgressNotificationDialog)
        super.setOnDismissListener(listener)
    }

}
