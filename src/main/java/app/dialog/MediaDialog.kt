package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.imaging.TypedHolder
import app.binding.TemplateBinding
import app.gallery.task.GalleryUtils
import app.binding2.CardAdBinding
import app.reminder.PermissionDialogBinding
import kotlin.jvm.functions.Function1

/**
 * The write-access dialog of the start set (mode 1, SdCardUtils). The offline, wallpaper and video
 * property modes wait in pending/ as MediaDialog2 (the same lines).
 */
class MediaDialog : Dialog {

    var binding: Any? = null
    // 0: mất mạng, 1: quyền ghi, 2: đặt hình nền, còn lại: thuộc tính video
    val dialogExtra: Int
    val owner: Any?
    val builderData: Any?



    // Constructor phụ 2: tham số kiểu (Activity, Function1, Int)
    constructor(
        context: Activity,
        callbackData: Function1<Boolean, Unit>?,
        mode: Int
    ) : super(context, if (mode != 2) R.style.CommonDialog else R.style.AnimatedDialog) {
        // Mode 2 also picks AnimatedDialog as the theme in the super call above. Any other value
        // uses CommonDialog.
        this.dialogExtra = mode
        this.owner = context
        this.builderData = callbackData
    }


    // ====== onCreate(): khởi tạo UI theo mode ======
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each mode inflates its own layout and stores a different binding class in binding. The
        // casts in setupListeners must match the class chosen here for the same mode.
        when (dialogExtra) {
            1 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)

                val layoutParams = window!!.attributes
                layoutParams.y = GalleryUtils.getSmallPaddingPx()
                window!!.attributes = layoutParams

                // Back cannot dismiss this dialog, and neither can a tap outside. Only the two
                // buttons close it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                val rootView = layoutInflater.inflate(R.layout.dialog_write_permission, null, false)

                val btnCancel = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.btnCancel)
                val btnOk = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.btnOk)
                val imgFirst = rootView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.permissionImageFirst)
                val imgSecond = rootView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.permissionImageSecond)

                if (btnCancel == null || btnOk == null || imgFirst == null || imgSecond == null) {
                    val missingId = when {
                        btnCancel == null -> R.id.btnCancel
                        btnOk == null -> R.id.btnOk
                        imgFirst == null -> R.id.permissionImageFirst
                        else -> R.id.permissionImageSecond
                    }
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
                }

                // Mode 1 wires its clicks just below, not through setupListeners. That method has
                // no mode 1 case, and its else branch casts binding to TemplateBinding.
                val permissionBinding = PermissionDialogBinding(rootView as CardView, btnCancel, btnOk, imgFirst, imgSecond, 13)
                binding = permissionBinding
                setContentView(permissionBinding.root)

                ((binding as PermissionDialogBinding?)?.first as AppCompatTextView?)?.setOnClickListener(StorageAccessClickListener(this, 0))
                ((binding as PermissionDialogBinding?)?.second as AppCompatTextView?)?.setOnClickListener(StorageAccessClickListener(this, 1))
            }

        }
    }


    companion object {
        const val DEFAULT_MODE = 0
    }
}
