/*
 * Turns a pending face swap into a one-argument function. The constructor captures the service
 * holder, three string parts, the activity, the output file, a callback and a client tag. Given a
 * fresh token, invoke launches a FaceSwapTask coroutine on the holder with those values and the
 * current time.
 */
package app.compose.internal;

import android.app.Activity;

import app.welratro.face.FaceSwapServiceHolder;
import app.welratro.face.FaceSwapTask;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;

import java.io.File;

/**
 * Tag 1 of the merged frame action: with a new token, the face swap of one avatar of a pack
 * (AvatarPackDownloader). Tag 0 (one recomposition frame of the copied Compose runtime) waits in
 * pending/ as RecomposerFrameAction2. The field names fit tag 0; tag 1 stores its own arguments
 * in the same fields.
 */
public final class RecomposerFrameAction extends Lambda implements Function1 {
    /**
     * Set to 1 by the constructor, so invoke always takes its default branch.
     */
    public final int tag;
    public final Object recomposer;
    public final Object changes;
    public final Object lateChanges;
    public final Object invalidations;
    public final Object deferred;
    public final Object abandoned;
    public final Object posted;
    public final Object remembered;

    @Override
    public final Object invoke(Object arg0) {
        switch (this.tag) {
            default:
                {
                    // The argument must be a non-null String token; a null makes
                    // checkNotNullParameter throw before anything is launched.
                    String newToken = (String) arg0;
                    Intrinsics.checkNotNullParameter(newToken, "newToken");
                    // Captured before the launch and passed to FaceSwapTask as its start time.
                    long startTime = System.currentTimeMillis();
                    FaceSwapServiceHolder faceSwapServiceHolder = (FaceSwapServiceHolder) this.recomposer;
                    // The holder serves as the coroutine scope. The returned Job is discarded, so
                    // nothing here can cancel or await the task.
                    BuildersKt.launch(faceSwapServiceHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FaceSwapTask((String) this.changes, (String) this.lateChanges, (String) this.invalidations,
                            (Activity) this.deferred, (File) this.posted, faceSwapServiceHolder, newToken,
                            (Function2) this.abandoned, startTime, (String) this.remembered, null));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The arguments are stored in fields named for another use: holder to recomposer, the parts to
     * changes, lateChanges and invalidations, the activity to deferred, the file to posted, the
     * callback to abandoned, and the tag to remembered. invoke casts each one back by that
     * mapping, so changing a stored type breaks those casts at run time.
     */
    public RecomposerFrameAction(FaceSwapServiceHolder faceSwapServiceHolder, String part1, String part2, String part3,
            AvatarProcessingActivity activity, File generatedOutputFile, Function2 callback, String clientTag) {
        // Arity 1 matches the single token argument that invoke takes.
        super(1);
        this.tag = 1;
        this.recomposer = faceSwapServiceHolder;
        this.changes = part1;
        this.lateChanges = part2;
        this.invalidations = part3;
        this.deferred = activity;
        this.posted = generatedOutputFile;
        this.abandoned = callback;
        this.remembered = clientTag;
    }
}
