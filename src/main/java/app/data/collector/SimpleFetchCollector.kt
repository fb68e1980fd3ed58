package app.data.collector

import app.flow.core.FlowCollector2
import app.wrapper2.TaggedHolder
import oOOO0O0O.o0OOOoO0.OooO0o

private suspend fun collectSimple(
    source: TaggedHolder,
    collector: FlowCollector2<Any?>
) {
    // The cast fails unless the holder wraps a NewsApiService.
    val service = source.value as NewsApiService

    // The request key is stored encoded and decoded before use
    val requestKey = OooO0o.OooooO0("111111111101110110010111101111110011010111111001111100101111010010011001100001110111011001111110101110000111001111100101")

    // Only the decoded key is sent, and its result is emitted once.
    val value = service.fetchSimple(requestKey)
    collector.emit(value)
}
