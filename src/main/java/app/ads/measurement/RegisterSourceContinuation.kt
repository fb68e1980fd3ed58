/*
 * Returns a suspend block that later hands the captured Uri to cursorUtil.registerSource.
 */
package app.ads.measurement

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

fun Holder.registerSourceContinuation(u: Uri): suspend CoroutineScope.() -> Unit =
    {
        cursorUtil.registerSource(u)
    }
