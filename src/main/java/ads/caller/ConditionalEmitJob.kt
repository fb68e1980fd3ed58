/*
 * Returns a suspend block forwarding the offset only when rotateEnabled holds.
 */
package ads.caller

import oOOO0O0O.o000000o.eyd3OXAZgV

fun OverscrollEffect.ConditionalEmitJob(offset: eyd3OXAZgV): suspend OooOOOo.() -> Unit = {
    if (rotateEnabled) {
        offsetAnimatable.eyd3OXAZgV(offset)
    }
}
