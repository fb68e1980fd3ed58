package floating.controls

import android.content.Intent
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity
import com.zenlavex.service.FloatingViewService
import app.analytics.AnalyticsLogger
import org.koin.core.module.Module
import player.tracks.PlayerTrackState

/**
 * The floating player's two callbacks (kinds 0 and 1 of the listed grab-bag
 * `app.player.factory.DispatchLambda`): 0 is the Koin module body that registers the player's
 * view model again as the service leaves; 1 is the close button, which hands the list, position,
 * speed and tracks back to the full video player and stops the service.
 */
class FloatingActionCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        if (kind == 0) {
            val viewModel = target as PlayerTrackState
            (arg as Module).factory { viewModel }
            return
        }
        val service = target as FloatingViewService
        try {
            // An out-of-range index skips the hand-off to the activity, but the service is
            // still stopped further down.
            if (service.index < service.getViewModel().tracks.size) {
                val filePath = (service.getViewModel().tracks[service.index] as GalleryModel).filePath
                AnalyticsLogger.logEvent(null, service.resources.getString(R.string.FLOATING_VIDEO_RESIZE_EVENT))
                val intent = Intent(service, VideoPlayerActivity::class.java)
                intent.putExtra(service.resources.getString(R.string.VIDEOPATH), filePath)
                intent.putExtra(service.resources.getString(R.string.FROM), 1)
                intent.putExtra(service.resources.getString(R.string.INDEX), service.index)
                val player = service.player
                // Duration and playing state are passed as null extras when no player exists.
                intent.putExtra(service.resources.getString(R.string.DURATION), player?.currentPosition)
                intent.putExtra(service.resources.getString(R.string.ISPLAY), player?.isPlaying)
                intent.putExtra(service.resources.getString(R.string.SPEED), service.speedIndex)
                // Subtitle and audio indices are sent only when the player reports current tracks.
                if (player?.currentTracks != null) {
                    intent.putExtra(service.resources.getString(R.string.SUB_INDEX), service.subtitleIndex)
                    intent.putExtra(service.resources.getString(R.string.AUD_INDEX), service.audioIndex)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val viewModel = service.getViewModel()
                val videoList = viewModel.tracks
                val videos = viewModel.trackSelector.items
                // The hand-over list ends up holding exactly the current list.
                videos.clear()
                videos.addAll(videoList)
                videoList.clear()
                service.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed. The stop calls below run on every path.
            println(e.message)
        }
        service.stopSelf()
        service.onDestroy()
    }
}
