package app.startup.init

import android.app.ActivityManager
import android.content.Context
import com.syvitec.gallery.photoeditor.photo.album.application.GalleryApplication
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.belrito.presentation.vaultlock.view.VaultLockActivity
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import app.gallery.event.RefreshEvent
import app.concurrent.EventBus

class LockedActivityChecker(private val application: GalleryApplication) {

    // Posts a refresh event for every task whose top activity is one of the vault or media screens.
    fun check() {
        val activityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getAppTasks returns only this application's own tasks, so other apps' screens are never
        // checked.
        val appTasks: MutableList<ActivityManager.AppTask> =
            activityManager.appTasks
        // Matching is by exact fully qualified class name, as ComponentName.className reports it;
        // the screens that enter the build after the start set are named by their class names.
        val activityVaultPatterns = listOf(
            VaultMediaActivity::class.java.name,
            VaultLockActivity::class.java.name,
            "com.belrito.presentation.vaultsetting.view.VaultSettingActivity",
            "com.belrito.presentation.vaultforgot.view.activity.VaultForgotPasswordActivity",
            "com.belrito.presentation.vaultrecoveryquestion.view.activity.VaultRecoveryQuestionActivity",
            "com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity"
        )

        if (appTasks.isNotEmpty()) {
            appTasks.forEach { appTask ->
                val taskInfo = appTask.taskInfo
                val currentActivityName = taskInfo.topActivity?.className
                // A task with no top activity yields null, which matches nothing and is skipped.
                // MediaListActivity also triggers a refresh, and each matching task posts its own
                // event.
                if (currentActivityName in activityVaultPatterns || currentActivityName == MediaListActivity::class.java.name) {
                    EventBus.getInstance()
                        .post(RefreshEvent())
                }
            }
        }
    }
}
