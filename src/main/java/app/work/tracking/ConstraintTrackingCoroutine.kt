package app.work.tracking

import androidx.work.impl.workers.ConstraintTrackingWorker
import app.common.Constraints
import app.imaging.InputData
import app.tracking.ConstraintTracker

/**
 * Runs the tracked work of this worker with the given inputs.
 */
internal suspend fun ConstraintTrackingWorker.constraintTrackingCoroutine(parToken: InputData, constraints: Constraints, tracker: ConstraintTracker): Any =
    ConstraintTrackingWorker.Wja3o2vx62(this, parToken, constraints, tracker)
