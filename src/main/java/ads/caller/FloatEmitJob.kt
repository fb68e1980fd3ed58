/*
 * Returns a suspend block handing scale to scaleAnimatable and yielding its result.
 */
package ads.caller


fun OverscrollEffect.FloatEmitJob(scale: Float): suspend OooOOOo.() -> Any? = {
    scaleAnimatable.Wja3o2vx62(scale)
}
