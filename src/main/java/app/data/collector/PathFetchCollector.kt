package app.data.collector

import app.flow.core.FlowCollector2
import app.wrapper2.TaggedHolder
import oOOO0O0O.o0OOOoO0.OooO0o

private suspend fun collectPath(
    source: TaggedHolder,
    callTag: String,
    collector: FlowCollector2<Any?>
) {
    // The cast fails unless the holder wraps a NewsApiService.
    val service = source.value as NewsApiService

    // The request key is stored encoded and decoded before use
    val requestKey = OooO0o.OooooO0("111111111101110110010111101111110011010111111001111100101111010010000011101100110110010101001101111111000011010011100011")

    val value = service.fetchPath(
        requestKey,
        callTag
    )

    // The fetched value is emitted unchanged, once per call.
    collector.emit(value)
}
