/*
 * Returns a suspend block that later passes the captured Uri and input event to
 * cursorUtil.registerEvent.
 */
package app.ads.measurement

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

fun Holder.registerEventContinuation(u: Uri, event: InputEvent): suspend CoroutineScope.() -> Unit =
    {
        cursorUtil.registerEvent(u,event)
    }
