/*
 * Handles a dialog button by sending the user to this app's page in system settings and then
 * running a follow-up function. onClick builds an APPLICATION_DETAILS_SETTINGS intent whose data
 * is a package URI made from the activity's own package name. It starts that intent and only then
 * invokes onDismiss.
 */
package app.medialist.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.editor.actions.ContinuationDispatch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final MediaListActivity activity;
    /**
     * Runs once per click, after startActivity returns. It is supplied as a ContinuationDispatch.
     */
    public final Function0 onDismiss;

    public OpenSettingsListener(MediaListActivity mediaListActivity, ContinuationDispatch continuationDispatch) {
        this.activity = mediaListActivity;
        this.onDismiss = continuationDispatch;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = MediaListActivity.MEDIA_LIST_FLAG;
        MediaListActivity mediaListActivity = this.activity;
        Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
        Function0 dismissAction = this.onDismiss;
        Intrinsics.checkNotNullParameter(dismissAction, "$onDismiss");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts yields package:<name> with no fragment, which is the form the app details
        // settings screen reads.
        intent.setData(Uri.fromParts("package", mediaListActivity.getPackageName(), null));
        mediaListActivity.startActivity(intent);
        dismissAction.invoke();
    }
}
