/*
 * Fetches ad topics through the platform TopicsManager. It builds a request from the caller's SDK
 * name, suspends until the outcome receiver resumes the coroutine, and maps each returned topic
 * into a TopicsResult. Both steps are open, so subclasses can replace the request building or the
 * whole fetch.
 */
package app.topics2

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.animation.update.GetTopicsRequestFactory
import app.outcome.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class TopicsRepository(
    private val topicsManager: TopicsManager,
    ) {

    /**
     * The Topics callback runs directly on the thread that delivers it, and cancelling the
     * coroutine abandons the wait.
     */
    open suspend fun getTopicsData(request: AlbumRecyclerCallback): TopicsResult {
        val topicsRequest =

            buildRequest(request)

        // Bridges the callback-based Topics API into a suspending call.
        val getTopicResponse =
            suspendCancellableCoroutine<GetTopicsResponse> { continuation ->

                topicsManager.getTopics(
                    topicsRequest,
                    { it.run() },
                    ContinuationOutcomeReceiver(continuation)


                )

            }

        // Each topic keeps its taxonomy version, model version and id in the same order the
        // platform returned them; an empty response yields an empty list.
        val topics = getTopicResponse.topics.map {
            TopicItem(
                taxonomyVersion = it.taxonomyVersion,
                modelVersion = it.modelVersion,
                topicId = it.topicId
            )
        }

        val topicResult = TopicsResult(

            topics = topics

        )

        return topicResult
    }
    open fun buildRequest(request: AlbumRecyclerCallback): GetTopicsRequest {

        // Only adsSdkName is copied from the callback object into the request.
        return GetTopicsRequestFactory.builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

}
