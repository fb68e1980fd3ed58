/*
 * Fetches tag lines for one category, given by categoryId and categoryValue, from the service in
 * source.value and emits that single result to collector.
 */
package app.data.collector

import kotlinx.coroutines.flow.FlowCollector
import oOOO0O0O.o0OOOoO0.OooO0o

internal suspend fun collectPair(
    source: NewsApiHolder,
    categoryId: String,
    categoryValue: String,
    collector: FlowCollector<Any?>
) {
    val service = source.value

    // The request key is stored encoded and decoded before use
    val requestKey = OooO0o.OooooO0("111111111101110110010111101111110011010111111001111100101111010010011101100101111011111100111010100110010111001111001100110100111011101100101")

    // Arguments are passed by position, so the key goes first, then categoryId, then
    // categoryValue.
    val value = service.getTagLines(
        requestKey,
        categoryId,
        categoryValue
    )

    collector.emit(value)
}
