package app.data.collector

import app.flow.core.FlowCollector2
import app.request.ViewFinder
import app.wrapper2.TaggedHolder

private suspend fun collectParam(
    source: TaggedHolder,
    paramA: String,
    paramB: Int,
    paramC: Int,
    paramD: String,
    paramE: String,
    collector: FlowCollector2<Any?>
) {
    val service = source.value as NewsApiService

    // This is the extended variant's call with null in the sixth argument slot.
    val value = ViewFinder.fetch(
        service,
        paramA,
        paramB,
        paramC,
        paramD,
        null,
        paramE
    )

    collector.emit(value)
}
