/*
 * Click handler for AppDialog buttons: kind 0 runs the dialog's listener and any other kind runs
 * its host, and either way the dialog is then dismissed.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCallbackClickListener implements View.OnClickListener {

	public final int kind;
	public final AppDialog owner;

	public DialogCallbackClickListener(AppDialog appDialog, int kind){
		this.kind = kind;
		this.owner = appDialog;
	}

	@Override
	public final void onClick(View view) {
		switch (kind){
			case 0:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.listener.invoke();
				owner.dismiss();
				break;
			default:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				((Function0) owner.host).invoke();
				owner.dismiss();
				break;
		}
	}
}
