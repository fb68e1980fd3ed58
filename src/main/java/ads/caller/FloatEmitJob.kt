package ads.caller

import oOOO0O0O.oO00Ooo0.OooOOOo

/**
 * The result of scaleAnimatable.Wja3o2vx62 is passed back as Any?, not Unit.
 */
fun OverscrollEffect.FloatEmitJob(scale: Float): suspend OooOOOo.() -> Any? = {
    scaleAnimatable.Wja3o2vx62(scale)
}
