package app.flow2

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits [Outcome.Loading], runs the call and then emits either the body as a success
 * or a failure carrying the error message and HTTP code (-1 when there is none).
 */
class ApiCallFlow<T : Any>(private val block: suspend () -> Response<T>) {
    /**
     * Loading is always emitted first, before the call runs, so collectors can show progress even
     * if the call throws.
     */
    suspend operator fun invoke(collector: FlowCollector<Outcome>) {
        collector.emit(Loading.INSTANCE)
        val res = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            collector.emit(Failure(Throwable(e.message), -1))
            return
        }
        if (res.isSuccessful) {
            // A successful response with no body, such as a 204, is reported as a failure with
            // code -1 rather than as a success.
            res.body()?.let {
                collector.emit(Success(it))
            } ?: collector.emit(Failure(IOException("Empty response body"), -1))
        } else {
            // The error body is closed because it is not read here; an unclosed OkHttp body
            // holds its connection open.
            res.errorBody()?.close()
            collector.emit(Failure(Throwable(res.message()), res.code()))
        }
    }
}
