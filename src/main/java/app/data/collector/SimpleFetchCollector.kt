package app.data.collector

import kotlinx.coroutines.flow.FlowCollector
import oOOO0O0O.o0OOOoO0.OooO0o

internal suspend fun collectSimple(
    source: NewsApiHolder,
    collector: FlowCollector<Any?>
) {
    val service = source.value

    // The request key is stored encoded and decoded before use
    val requestKey = OooO0o.OooooO0("111111111101110110010111101111110011010111111001111100101111010010011001100001110111011001111110101110000111001111100101")

    // Only the decoded key is sent, and its result is emitted once.
    val value = service.getLanguages(requestKey)
    collector.emit(value)
}
