/*
 * Passes Oooo0O0 a FloatEmitJob block whose scale is fixed at 1.0f.
 */
package ads.caller

import miretix.util.Oooo0O0

fun OverscrollEffect.ScaleFactorJob(): suspend OooOOOo.() -> Unit = {
    Oooo0O0(FloatEmitJob(1.0f))
}
