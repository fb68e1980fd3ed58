package app.util

import android.content.res.Resources
import app.views.ViewFinder

/** True when the file at this path is a video by its extension, which the viewer plays. */
fun String.isSupportedPathInPlayer(resources: Resources): Boolean = ViewFinder.isVideoName(this, resources)
