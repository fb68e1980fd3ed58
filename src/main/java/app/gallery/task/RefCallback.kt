package app.gallery.task

import kotlin.jvm.internal.Ref

/**
 * Cancel callback of a progress dialog whose batch job shares [ref] with it: invoking it sets the
 * holder's element to true, the stop flag the job checks after each item (the photos tab's
 * favourite job reads it, kind 13).
 */
class RefCallback(val ref: Ref.ObjectRef<Any>, val kind: Int) : () -> Unit {
    override fun invoke() {
        ref.element = true
    }
}
