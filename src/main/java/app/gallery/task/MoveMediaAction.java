/*
 * Reacts to a Boolean answer for a batch of media items. It snapshots the items, builds a progress
 * dialog sized to the item count, shows it when the activity is alive, and makes sure the temp
 * directory exists. It then either launches a GalleryBatchJob on GalleryUtils.ioScope or dismisses
 * the dialog and runs onDone. The ScanState made per call goes both to the dialog's
 * DispatchLambda2 callback and to the batch job. The same dialog is handed to the job as well, so
 * both sides share one state and one dialog.
 */
package app.gallery.task;

import android.app.Activity;

import com.selvenor.database.GalleryDatabase;

import app.background.BackgroundScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ProgressNotificationDialog;
import app.dispatch2.DispatchLambda2;
import app.internal.ScanState;
import app.paths.LaunchPaths;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MoveMediaAction extends Lambda implements Function1 {
    public final Activity $activity;
    public final String $albumName;
    public final Function0 $onDone;
    public final ArrayList $items;
    public final GalleryDatabase $database;
    public final boolean $scanMedia;
    public final boolean $showProgress;
    public final boolean $deleteSource;
    public final Function1 $onFinished;
    public final Function0 $onCancelled;

    public MoveMediaAction(Activity activity, String albumName, Function0 onDone,
                           ArrayList items, GalleryDatabase database,
                           boolean scanMedia, boolean showProgress, boolean deleteSource,
                           Function1 onFinished, Function0 onCancelled) {
        super(1);
        this.$activity      = activity;
        this.$albumName     = albumName;
        this.$onDone        = onDone;
        this.$items         = items;
        this.$database      = database;
        this.$scanMedia     = scanMedia;
        this.$showProgress  = showProgress;
        this.$deleteSource  = deleteSource;
        this.$onFinished    = onFinished;
        this.$onCancelled   = onCancelled;
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a non-null Boolean. Anything else throws on the cast or the unboxing.
        boolean proceed = ((Boolean) arg).booleanValue();
        ScanState scan = new ScanState();

        /* ── copy items to local list ──────────────────────────────── */
        ArrayList localItems = new ArrayList<>();
        // The job works on this copy, so later changes to the $items list do not reach it. The
        // element objects themselves are shared.
        localItems.addAll($items);

        /* ── progress dialog ───────────────────────────────────────── */
        Activity act = $activity;
        WeakReference ref = new WeakReference(act);
        if (ref.get() == null) ref = null;
        if (ref != null) {
            Object obj = ref.get();
            Intrinsics.checkNotNull(obj);
            act = (Activity) obj;
        }

        int total = localItems.size();
        Function0 onDoneDir = $onDone;
        // The dialog's callback is built from the literal 22, the shared scan state and onDone.
        // That ties the dialog's action to the same onDone used when proceed is false.
        DispatchLambda2 cb = new DispatchLambda2(22, scan, onDoneDir);

        ProgressNotificationDialog progressDlg =
                new ProgressNotificationDialog(act, $albumName, cb, total);
        // The dialog is always built and passed on, but shown only while the activity is neither
        // finishing nor destroyed.
        if (!$activity.isFinishing() && !$activity.isDestroyed()) {
            progressDlg.show();
        }

        /* ── ensure temp dir ──────────────────────────────────────── */
        File tmpDir = new File(LaunchPaths.TEMP_DIR);
        // mkdirs also creates missing parent directories; its boolean result is not read.
        if (!tmpDir.exists()) tmpDir.mkdirs();

        /* ── run batch or cancel ──────────────────────────────────── */
        if (proceed) {
            BackgroundScope ctx  = GalleryUtils.ioScope;
            Activity act2        = $activity;
            GalleryDatabase db   = $database;
            boolean scanFlag     = $scanMedia;
            boolean progressFlag = $showProgress;
            boolean delSource    = $deleteSource;
            Function1 onFinished = $onFinished;
            Function0 onCancelled = $onCancelled;

            // launch returns at once with DEFAULT start, so invoke returns Unit before the batch
            // finishes. Completion is reported later through onFinished or onCancelled, which the
            // job receives.
            BuildersKt.launch(ctx, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GalleryBatchJob(localItems, scan,
                            act2, db, scanFlag, progressFlag, delSource,
                            onFinished,
                            progressDlg, onCancelled, null));
        } else {
            // With proceed false nothing is launched. The new dialog is dismissed and onDone runs
            // on the calling thread.
            progressDlg.dismissAndCancel();
            onDoneDir.invoke();
        }
        return Unit.INSTANCE;
    }
}
