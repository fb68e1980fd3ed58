package app.data.collector

import app.flow.core.FlowCollector2
import app.wrapper2.TaggedHolder
import oOOO0O0O.o0OOOoO0.OooO0o

private suspend fun collectPair(
    source: TaggedHolder,
    categoryId: String,
    categoryValue: String,
    collector: FlowCollector2<Any?>
) {
    // The cast fails unless the holder wraps a NewsApiService.
    val service = source.value as NewsApiService

    // The request key is stored encoded and decoded before use
    val requestKey = OooO0o.OooooO0("111111111101110110010111101111110011010111111001111100101111010010011101100101111011111100111010100110010111001111001100110100111011101100101")

    // categoryId and categoryValue are both String, so swapping them compiles silently; keep the
    // id first.
    val value = service.fetchPair(
        requestKey,
        categoryId,
        categoryValue
    )

    collector.emit(value)
}
