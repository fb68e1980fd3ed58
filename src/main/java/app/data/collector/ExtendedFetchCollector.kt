package app.data.collector

import app.flow.core.FlowCollector2
import app.request.ViewFinder
import app.wrapper2.TaggedHolder

private suspend fun collectExtended(
    source: TaggedHolder,
    paramA: String,
    paramB: Int,
    paramC: Int,
    paramD: String,
    paramE: String,
    paramF: String,
    collector: FlowCollector2<Any?>
) {
    // The cast fails unless the holder wraps a NewsApiService.
    val service = source.value as NewsApiService

    // paramE fills the slot the shorter variant leaves null, and paramF stays last.
    val value = ViewFinder.fetch(
        service,
        paramA,
        paramB,
        paramC,
        paramD,
        paramE,
        paramF
    )

    collector.emit(value)
}
