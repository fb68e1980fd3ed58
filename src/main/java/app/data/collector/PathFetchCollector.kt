/*
 * Fetches topics for callTag from the service in source.value and emits that single result to
 * collector.
 */
package app.data.collector

import kotlinx.coroutines.flow.FlowCollector
import oOOO0O0O.o0OOOoO0.OooO0o

internal suspend fun collectPath(
    source: NewsApiHolder,
    callTag: String,
    collector: FlowCollector<Any?>
) {
    val service = source.value

    // The request key is stored encoded and decoded before use
    val requestKey = OooO0o.OooooO0("111111111101110110010111101111110011010111111001111100101111010010000011101100110110010101001101111111000011010011100011")

    val value = service.getTopics(
        requestKey,
        callTag
    )

    // Runs only after getTopics returns, so each call emits at most one value.
    collector.emit(value)
}
