/*
 * Click listener that dismisses its DismissibleDialog; both kinds take the same path, so kind does
 * not change the outcome.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

	public final int kind;
	public final DismissibleDialog owner;

	public DismissClickListener(DismissibleDialog dialog, int kind){
		this.kind = kind;
		this.owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (kind){
			case 0:
				// Throws NullPointerException if the listener was built without a dialog.
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.dismiss();
				break;
			default:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.dismiss();
				break;
		}
	}
}
