package app.core

import android.app.Activity
import app.common.CommonUtils
import app.flow2.AvatarApi

/** After a refused (401) call: asks for a new token ([CommonUtils.requestOrRun]). */
fun Activity.handleUnauthorized(apiService: AvatarApi, callback: Function1<*, *>, block: Function1<*, *>) {
    CommonUtils.requestOrRun(this, apiService, callback, block)
}
