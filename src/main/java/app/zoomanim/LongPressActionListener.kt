/*
 * Handles long clicks for two kinds of owner chosen by mode, casting owner to the matching type.
 * Mode 0 only tags the SeeMoreTextView and does not consume the click. Every other mode logs an
 * analytics event and starts a vibration. It then opens VaultLockActivity with TYPE 0 and
 * IS_OPEN_VAULT set to true, cancels the vibration and consumes the click.
 */
package app.zoomanim

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.View
import app.analytics.AnalyticsLogger
import app.compat.VibrationHelper
import app.platform.notify.AppPlatformUtils
import com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.belrito.presentation.vaultlock.view.VaultLockActivity

class LongPressActionListener(val owner: KeyEvent.Callback, val mode: Int) :
    View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return when (mode) {
            0 -> {
                val view = owner as SeeMoreTextView
                // The tag is set on owner, not on the clicked view, and returning false leaves the
                // long click unconsumed.
                view.tag = "textLongClicked"
                false
            }

            else -> {
                val activity = owner as HomeActivity
                val context = activity
                AnalyticsLogger.logEvent(
                    null,
                    context.resources.getString(R.string.HOME_TOP_GALLERY_LOGO_VAULT_EVENT)
                )

                // API 31 and above get the vibrator through VibratorManager, and older releases
                // use the vibrator service directly.
                val vibrator: Vibrator =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vibratorManager.defaultVibrator
                    } else {
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }

                val pattern = longArrayOf(0, 1000, 0)
                // Below API 33 the pattern is a 0 ms wait, 1000 ms on and 0 ms off, and repeat
                // index 0 loops it from the start until it is cancelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    vibrator.vibrate(
                        AppPlatformUtils.createLongVibration(),
                        VibrationHelper.getAudioAttributes()
                    )
                } else {
                    vibrator.vibrate(pattern, 0)
                }

                context.startActivity(
                    Intent(context, VaultLockActivity::class.java)
                        .putExtra(activity.resources.getString(R.string.TYPE), 0)
                        .putExtra(activity.resources.getString(R.string.IS_OPEN_VAULT), true)
                )
                // The vibration is cancelled right after startActivity returns, so a repeating
                // pattern does not keep running.
                vibrator.cancel()
                true
            }
        }
    }
}
