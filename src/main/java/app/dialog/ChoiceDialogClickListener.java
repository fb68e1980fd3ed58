/*
 * Click handler for ConfirmDialog buttons: kind 0 runs the dialog's onCancelClick and any other
 * kind runs onConfirmClick, and both then dismiss the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialogClickListener implements View.OnClickListener {

	public final int kind;
	public final ConfirmDialog owner;

	public ChoiceDialogClickListener(ConfirmDialog confirmDialog, int kind){
		this.kind = kind;
		this.owner = confirmDialog;
	}

	@Override
	public final void onClick(View view) {
		switch (kind){
			case 0:
				// Throws NullPointerException if no dialog was given.
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.onCancelClick.invoke();
				owner.dismiss();
				break;
			default:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.onConfirmClick.invoke();
				owner.dismiss();
				break;
		}
	}
}
