package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding2.DialogHideBinding
import app.reminder.PermissionDialogBinding

// The names MultiModeDialog reads on the shared holders it builds.

/** Select-add (kind 12: cancel, copy, help divider, move): the cancel button. */
val PermissionDialogBinding.btnCancel: View? get() = if (kind == 12) first as View? else null

/** Select-add (kind 12): the copy button. */
val PermissionDialogBinding.copyBtn: View? get() = if (kind == 12) second as View? else null

/** Select-add (kind 12): the move button. */
val PermissionDialogBinding.moveBtn: View? get() = if (kind == 12) fourth as View? else null

/** Delete confirmation: the sub-title under the title (the holder's second text). */
val DialogHideBinding.txtSubTitle: AppCompatTextView get() = txtHideTitle
