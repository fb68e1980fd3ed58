/*
 * Passes Oooo0O0 a LongEmitJob block built with the eyd3OXAZgV.Wja3o2vx62 offset.
 */
package ads.caller

import oOOO0O0O.o000000o.eyd3OXAZgV
import miretix.util.Oooo0O0

fun OverscrollEffect.PollTimestampJob(): suspend OooOOOo.() -> Unit = {
    Oooo0O0(LongEmitJob(eyd3OXAZgV.Wja3o2vx62))
}
