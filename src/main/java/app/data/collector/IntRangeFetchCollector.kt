/*
 * Asks the service held in source.value to search news from start to end for the given region and
 * locale, then emits the one result to collector.
 */
package app.data.collector

import kotlinx.coroutines.flow.FlowCollector
import oOOO0O0O.o0OOOoO0.OooO0o

internal suspend fun collectIntRange(
    source: NewsApiHolder,
    start: Int,
    end: Int,
    region: String,
    locale: String,
    collector: FlowCollector<Any?>
) {
    val service = source.value

    // The request key is stored encoded and decoded before use
    val requestKey = OooO0o.OooooO0("11111111110111011001011110111111001101011111100111110010111101001001110110010111101111110011")

    val value = service.searchNews(
        requestKey,
        start,
        end,
        region,
        locale
    )

    // Reached only if searchNews returns; if it throws, nothing is emitted.
    collector.emit(value)
}
