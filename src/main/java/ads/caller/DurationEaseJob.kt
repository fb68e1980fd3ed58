/*
 * Builds a suspend block that animates from the edge's stored value using extra and factor.
 */
package ads.caller

import oOOO0O0O.o0000.OooOOO0
import oOOO0O0O.o0000.OooOo0o

fun OverscrollEffect.DurationEaseJob(
    edge: OooOOO0,
    extra: Long,
    factor: Float,
): suspend OooOOOo.() -> Unit = {
    val current = (edge as OooOo0o).o0OOO0o
    animate(current, extra, factor, 1.0f)
}
