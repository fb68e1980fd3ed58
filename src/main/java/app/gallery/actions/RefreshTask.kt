/*
 * Wraps five settings into a suspend function that casts its ItemScope to an ItemCollector and
 * collects it with a TextEditDialog built from those settings.
 */
package app.gallery.actions

import app.input.ItemCollector
import app.input.ItemScope

class RefreshTask(
    private val source: Function1<Any?, Unit>,
    private val enabled: Boolean,
    private val target: Function<*>,
    private val forced: Boolean,
    private val fallback: Function1<Any?, Unit>,
) : suspend (ItemScope) -> Unit {
    override suspend fun invoke(scope: ItemScope) {
        (scope as ItemCollector<Any?>)
            .collect(TextEditDialog(source, enabled, target, forced, fallback))
    }
}
