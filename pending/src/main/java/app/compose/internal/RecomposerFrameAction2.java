package app.compose.internal;

import android.app.Activity;
import android.os.Trace;

import app.avatarui.ResultCallback;
import app.collectionutil.CollectionHelpers;
import app.coroutines.Builders;
import app.welratro.face.FaceSwapServiceHolder;
import app.welratro.face.FaceSwapTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sets.TrackedSet;
import app.snapshot.Snapshots;
import app.snapshotstate.SnapshotKt;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The constructor chosen sets the tag. Tag 0 runs one recomposition frame; tag 1 starts a
 * face-swap task with a new token. The field names fit tag 0 only, and tag 1 stores its own
 * arguments in the same fields.
 */
public final class RecomposerFrameAction2 extends Lambda implements Function1 {
    public final int tag;
    public final Object recomposer;
    public final Object changes;
    public final Object lateChanges;
    public final Object invalidations;
    public final Object deferred;
    public final Object abandoned;
    public final Object posted;
    public final Object remembered;

    /**
     * The same collections are kept across every invocation of this object. Each frame therefore
     * clears them before use and on every exit path.
     */
    public RecomposerFrameAction2(Recomposer $receiver, TrackedSet modifiedValues, TrackedSet alreadyComposed, List list,
            List list2, Set set, List list3, Set set2) {
        super(1);
        this.tag = 0;
        this.recomposer = $receiver;
        this.changes = modifiedValues;
        this.lateChanges = alreadyComposed;
        this.invalidations = list;
        this.deferred = list2;
        this.abandoned = set;
        this.posted = list3;
        this.remembered = set2;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.tag) {
            case 0:
                {
                    long frameTime = ((Number) arg0).longValue();
                    Recomposer owner = (Recomposer) this.recomposer;
                    boolean hasFrameWork;
                    // Only the check is done under stateLock. The frame is sent outside the lock,
                    // so frame listeners run without it held.
                    synchronized (owner.stateLock) {
                        hasFrameWork = owner.hasFrameWorkLocked();
                    }
                    if (hasFrameWork) {
                        Recomposer animated = (Recomposer) this.recomposer;
                        Trace.beginSection("Recomposer:animation");
                        try {
                            animated.broadcastFrameClock.sendFrame(frameTime);
                            Snapshots.sendApplyNotifications();
                        } finally {
                            Trace.endSection();
                        }
                    }
                    Recomposer current = (Recomposer) this.recomposer;
                    TrackedSet modifiedValues = (TrackedSet) this.changes;
                    TrackedSet alreadyComposed = (TrackedSet) this.lateChanges;
                    List toRecompose = (List) this.invalidations;
                    List toInsert = (List) this.deferred;
                    Set toApply = (Set) this.abandoned;
                    List toLateApply = (List) this.posted;
                    Set toComplete = (Set) this.remembered;
                    Trace.beginSection("Recomposer:recompose");
                    try {
                        // Pending invalidations are copied into toRecompose and cleared under one
                        // lock, so none is lost or taken twice.
                        Recomposer.recordComposerModifications(current);
                        synchronized (current.stateLock) {
                            ArrayList invalidated = current.compositionInvalidations;
                            int size = invalidated.size();
                            for (int i = 0; i < size; i++) {
                                ControlledComposition composition = (ControlledComposition) invalidated.get(i);
                                toRecompose.add(composition);
                            }
                            current.compositionInvalidations.clear();
                        }
                        modifiedValues.clear();
                        alreadyComposed.clear();
                        // Each pass recomposes, then queues compositions hit by values changed in
                        // that pass. Inserts run only when nothing is left to recompose. The loop
                        // ends after the apply phase or on the first error.
                        while (true) {
                            // nothing left to recompose or insert: apply the collected changes and stop
                            if (toRecompose.isEmpty() && toInsert.isEmpty()) {
                                // Apply order is fixed: late changes, then changes, then
                                // changesApplied. Late and regular targets are added to toComplete
                                // before their own apply step, so changesApplied still reaches
                                // them.
                                if (!toLateApply.isEmpty()) {
                                    try {
                                        int size = toLateApply.size();
                                        for (int i = 0; i < size; i++) {
                                            toComplete.add((ControlledComposition) toLateApply.get(i));
                                        }
                                        int size1 = toLateApply.size();
                                        for (int i = 0; i < size1; i++) {
                                            ((ItemConsumer) (ControlledComposition) toLateApply.get(i)).applyLateChanges();
                                        }
                                    } catch (Exception e) {
                                        // Any failure reports the error, clears every collection
                                        // and ends the frame. Apply errors pass false and 6;
                                        // recompose and insert errors pass true and 2.
                                        Recomposer.processCompositionError(current, e, false, 6);
                                        RecomposerHelpers.clearRecompositionState(toRecompose, toInsert, toLateApply,
                                                toApply, toComplete, modifiedValues, alreadyComposed);
                                        break;
                                    } finally {
                                        // Cleared even on failure, so a later frame never
                                        // reapplies this list.
                                        toLateApply.clear();
                                    }
                                }
                                if (!toApply.isEmpty()) {
                                    try {
                                        CollectionHelpers.addAllTo(toApply, toComplete);
                                        for (ControlledComposition composition : (Set<ControlledComposition>) toApply) {
                                            ((ItemConsumer) composition).applyChanges();
                                        }
                                    } catch (Exception e) {
                                        Recomposer.processCompositionError(current, e, false, 6);
                                        RecomposerHelpers.clearRecompositionState(toRecompose, toInsert, toLateApply,
                                                toApply, toComplete, modifiedValues, alreadyComposed);
                                        break;
                                    } finally {
                                        toApply.clear();
                                    }
                                }
                                if (!toComplete.isEmpty()) {
                                    try {
                                        for (ControlledComposition composition : (Set<ControlledComposition>) toComplete) {
                                            ((ItemConsumer) composition).changesApplied();
                                        }
                                    } catch (Exception e) {
                                        Recomposer.processCompositionError(current, e, false, 6);
                                        RecomposerHelpers.clearRecompositionState(toRecompose, toInsert, toLateApply,
                                                toApply, toComplete, modifiedValues, alreadyComposed);
                                        break;
                                    } finally {
                                        toComplete.clear();
                                    }
                                }
                                // After all applies, state is rederived under the lock, the
                                // snapshot is told its objects are initialized, and the per-frame
                                // sets are reset.
                                synchronized (current.stateLock) {
                                    current.deriveStateLocked();
                                }
                                SnapshotKt.currentSnapshot().notifyObjectsInitialized();
                                alreadyComposed.clear();
                                modifiedValues.clear();
                                current.compositionsRemoved = null;
                                break;
                            }
                            try {
                                int size = toRecompose.size();
                                for (int i = 0; i < size; i++) {
                                    ControlledComposition composition = (ControlledComposition) toRecompose.get(i);
                                    // Marked before recomposing, so the observer search below does
                                    // not queue it again this frame.
                                    alreadyComposed.add(composition);
                                    ControlledComposition recomposed = Recomposer.performRecompose(current, composition,
                                            modifiedValues);
                                    if (recomposed != null) {
                                        toLateApply.add(recomposed);
                                    }
                                }
                            } catch (Exception e) {
                                Recomposer.processCompositionError(current, e, true, 2);
                                RecomposerHelpers.clearRecompositionState(toRecompose, toInsert, toLateApply, toApply,
                                        toComplete, modifiedValues, alreadyComposed);
                                break;
                            } finally {
                                // Cleared in finally, so afterwards toRecompose holds only
                                // compositions found after this pass.
                                toRecompose.clear();
                            }
                            // compositions not yet composed this frame that read a modified value need recomposing too
                            if (modifiedValues.isNotEmpty()) {
                                synchronized (current.stateLock) {
                                    List known = current.knownCompositionsLocked();
                                    int size = known.size();
                                    for (int i = 0; i < size; i++) {
                                        ControlledComposition composition = (ControlledComposition) known.get(i);
                                        if (!alreadyComposed.contains(composition)) {
                                            ItemConsumer candidate = (ItemConsumer) composition;
                                            if (candidate.observesAnyOf(modifiedValues)) {
                                                toRecompose.add(candidate);
                                            }
                                        }
                                    }
                                }
                            }
                            // Inserts run only once no composition waits for recomposition. They
                            // repeat while fillToInsert finds more, and their results are applied
                            // later.
                            if (toRecompose.isEmpty()) {
                                try {
                                    RecomposerHelpers.fillToInsert(toInsert, current);
                                    while (!toInsert.isEmpty()) {
                                        CollectionHelpers.addAllTo(current.performInsertValues(toInsert, modifiedValues),
                                                toApply);
                                        RecomposerHelpers.fillToInsert(toInsert, current);
                                    }
                                } catch (Exception e) {
                                    Recomposer.processCompositionError(current, e, true, 2);
                                    RecomposerHelpers.clearRecompositionState(toRecompose, toInsert, toLateApply,
                                            toApply, toComplete, modifiedValues, alreadyComposed);
                                    break;
                                }
                            }
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // For tag 1 the fields hold the three strings, the activity, the output file,
                    // the callback and the client tag, in the positions set by the second
                    // constructor.
                    String newToken = (String) arg0;
                    Intrinsics.checkNotNullParameter(newToken, "newToken");
                    // The start time is taken when the token arrives and is passed to the task.
                    long startTime = System.currentTimeMillis();
                    FaceSwapServiceHolder faceSwapServiceHolder = (FaceSwapServiceHolder) this.recomposer;
                    Builders.launch(faceSwapServiceHolder, null, null,
                            new FaceSwapTask((String) this.changes, (String) this.lateChanges, (String) this.invalidations,
                            (Activity) this.deferred, (File) this.posted, faceSwapServiceHolder, newToken,
                            (Function2) this.abandoned, startTime, (String) this.remembered, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }

    public RecomposerFrameAction2(FaceSwapServiceHolder faceSwapServiceHolder, String part1, String part2, String part3,
            AvatarProcessingActivity activity, File generatedOutputFile, ResultCallback callback, String clientTag) {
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
