/*
 * One two-argument callback whose behaviour is chosen by kind: kind 0 shows playback time and
 * seek-bar progress, and any other kind asks the user for write access to a media file after a
 * SecurityException. The constructor's index argument is stored as kind. The activity supplies the
 * binding, the time display helper and the pickFileLauncher that starts the access request.
 */
package app.editor.actions;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.util.Collection;

import app.binding3.MainViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ProgressUpdateTask extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final int kind;
    public final MediaFullScreenActivity activity;

    public ProgressUpdateTask(MediaFullScreenActivity activity, int index) {
        super(2);
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MediaFullScreenActivity activity = this.activity;
        switch (kind) {
            case 0:
                // In kind 0 the first argument is the total length and the second the current
                // position; the total goes to endTime and the position to startTime.
                long longValue = ((Number) obj).longValue();
                long longValue2 = ((Number) obj2).longValue();
                // A total of zero skips every update, which also keeps the division below from
                // dividing by zero.
                if (longValue != 0) {
                    MainViews binding = activity.binding;
                    // Unlike the seek-bar lookup below, a null binding here throws instead of
                    // being skipped.
                    Intrinsics.checkNotNull(binding);
                    AppCompatTextView startTime = binding.startTime;
                    Intrinsics.checkNotNullExpressionValue(startTime, "startTime");
                    MediaFullScreenActivity.showElapsedTime(activity, startTime, longValue2);
                    MainViews binding2 = activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    AppCompatTextView endTime = binding2.endTime;
                    Intrinsics.checkNotNullExpressionValue(endTime, "endTime");
                    MediaFullScreenActivity.showElapsedTime(activity, endTime, longValue);
                    MainViews binding3 = activity.binding;
                    AppCompatSeekBar appCompatSeekBar = binding3 != null ? (AppCompatSeekBar) binding3.progressSeekBar : null;
                    if (appCompatSeekBar != null) {
                        // Percent of the total, multiplied in long before dividing: a position of
                        // 30000 in a total of 120000 gives 3000000 / 120000 = 25.
                        appCompatSeekBar.setProgress((int) ((longValue2 * 100) / longValue));
                    }
                }
                return unit;
            default:
                // Any kind other than 0 expects a SecurityException and the Uri of the file it was
                // raised for; arguments of other types fail on these casts.
                SecurityException e = (SecurityException) obj;
                Uri fileUri = (Uri) obj2;
                Intrinsics.checkNotNullParameter(e, "e");
                Intrinsics.checkNotNullParameter(fileUri, "fileUri");
                // Ask the user for access to the file
                IntentSender intentSender = null;
                // From API 29 the exception may be a RecoverableSecurityException whose user
                // action carries the intent that asks the user; from API 30 other exceptions
                // fall back to a write request, below that they leave intentSender null.
                if (Build.VERSION.SDK_INT >= 29) {
                    RecoverableSecurityException recoverableException = e instanceof RecoverableSecurityException ? (RecoverableSecurityException) e : null;
                    if (recoverableException != null) {
                        RemoteAction userAction = recoverableException.getUserAction();
                        if (userAction != null) {
                            PendingIntent actionIntent = userAction.getActionIntent();
                            if (actionIntent != null) {
                                intentSender = actionIntent.getIntentSender();
                            }
                        }
                    }
                }
                if (intentSender == null && Build.VERSION.SDK_INT >= 30) {
                    // A single-item list makes the write request cover just this file.
                    intentSender = MediaStore.createWriteRequest(activity.getContentResolver(), (Collection) CollectionsKt.listOf(fileUri)).getIntentSender();
                }
                // Below API 29, or on API 29 without a recoverable user action, the sender stays
                // null and no request is shown.
                if (intentSender != null) {
                    // The request has no fill-in intent and zero flag values and is launched
                    // without options; the outcome is handled by pickFileLauncher's own callback.
                    activity.pickFileLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
                }
                return unit;
        }
    }
}
