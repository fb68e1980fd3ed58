/*
 * Builds a suspend block that combines the three states, both callbacks and factor into a
 * dispatcher, a ProgressUpdater and a state reader, then passes them to Oooo0O0 through
 * BsUTWEAMAI.
 */
package ads.caller

import app.ai.avatar.adapter.ActionDispatcher
import app.callbacks3.StateReadLambda
import oOOO0O0O.o0000.OooOOO0
import app.compose.internal.OoooOoo
import miretix.util.Oooo0O0
import app.gallery.actions.BsUTWEAMAI

fun TransitionRunJob(
    firstState: OoooOoo,
    secondState: OoooOoo,
    action: (Any?) -> Unit,
    delta: () -> Unit,
    factor: Float,
    lastState: OoooOoo,
): suspend OooOOO0.() -> Unit = {
    val runner = ActionDispatcher(3, firstState, secondState)
    val observer = ProgressUpdater(action, delta, secondState, firstState, factor, lastState)
    val runner2 = StateReadLambda(secondState, 4)
    Oooo0O0(BsUTWEAMAI(0L, this, null, runner, observer, runner2, true))
}
