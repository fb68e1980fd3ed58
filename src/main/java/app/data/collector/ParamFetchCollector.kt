package app.data.collector

import kotlinx.coroutines.flow.FlowCollector
import oOOO0O0O.o0OOOoO0.OooO0o

internal suspend fun collectParam(
    source: NewsApiHolder,
    paramA: String,
    paramB: Int,
    paramC: Int,
    paramD: String,
    paramE: String,
    collector: FlowCollector<Any?>
) {
    val service = source.value

    // This is the extended variant's call with null in the sixth argument slot.
    // The feed is the news list that search reads; its path stays encoded like the others.
    val value = service.getNewsFeed(
        OooO0o.OooooO0("11111111110111011001011110111111001101011111100111110010111101001001110110010111101111110011"),
        paramA,
        paramB,
        paramC,
        paramD,
        null,
        paramE
    )

    collector.emit(value)
}
