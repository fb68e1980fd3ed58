package app.response

import app.http.ApiError
import okhttp3.ResponseBody

/**
 * The server's answer to the caption like (CursorUtil.sendLike): [data] its status line
 * ([Status.isCopyMode] true for a 2xx answer, the status message), [error] the error body of
 * another answer, [responseError] the body of a 2xx answer.
 */
class ApiResponse(val data: Status, val error: ResponseBody?, val responseError: ApiError?) {
    class Status(val isCopyMode: Boolean, val message: String)
}
