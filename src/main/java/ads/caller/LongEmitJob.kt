/*
 * Returns a suspend block handing offset to offsetAnimatable and yielding its result.
 */
package ads.caller

import oOOO0O0O.o000000o.eyd3OXAZgV

fun OverscrollEffect.LongEmitJob(offset: eyd3OXAZgV): suspend OooOOOo.() -> Any? = {
    offsetAnimatable.Wja3o2vx62(offset)
}
