package app.data.collector

import kotlinx.coroutines.flow.FlowCollector
import oOOO0O0O.o0OOOoO0.OooO0o

internal suspend fun collectExtended(
    source: NewsApiHolder,
    paramA: String,
    paramB: Int,
    paramC: Int,
    paramD: String,
    paramE: String,
    paramF: String,
    collector: FlowCollector<Any?>
) {
    val service = source.value

    // paramE fills the slot the shorter variant leaves null, and paramF stays last.
    // The feed is the news list that search reads; its path stays encoded like the others.
    val value = service.getNewsFeed(
        OooO0o.OooooO0("11111111110111011001011110111111001101011111100111110010111101001001110110010111101111110011"),
        paramA,
        paramB,
        paramC,
        paramD,
        paramE,
        paramF
    )

    collector.emit(value)
}
