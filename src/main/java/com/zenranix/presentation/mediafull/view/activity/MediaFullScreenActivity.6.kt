package com.zenranix.presentation.mediafull.view.activity

import android.app.Activity
import android.content.ContentUris
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.editor.actions.ActionDispatcher
import app.editor.actions.FullScreenAction
import app.editor.actions.ImmersiveModeRunnable
import app.editor.actions.MediaFullScreenRunnable
import app.editor.actions.MenuActionLambda
import app.editor.actions.PostOnHandlerCoroutine
import app.gallery.ui.FullMediaAdapter
import ad.display.AutoIntAds
import app.loading.LoadingAnimatorListener
import app.ads.splash.AdBaseActivity
import app.binding3.MainViews
import app.gallery.task.GalleryUtils
import app.gallery.task.SdCardUtils
import oOOO0O0O.oO0oOOOo.OooO0o0

// Shows gallery items full screen: write-access requests, toolbar hiding and
// the current item's date, time and favorite state.
class MediaFullScreenActivity() : AdBaseActivity() {

    var binding: MainViews? = null
    lateinit var backPressHandler: MediaFullScreenRunnable
    var galleryData: FullMediaAdapter? = null
    private var uiHandler: Handler? = null
    private var handler: Handler? = null
    private var isHidden = false
    private var isClosing = false
    private var hideOptionId = 0

    var currentFilePath: String = ""

    lateinit var hideRunnable: MediaFullScreenRunnable

    lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    private val lazyTimeFormat by lazy(ActionDispatcher.action9)

    fun requestMediaWriteAccess(mediaUri: String) {
        val moveOption = resources.getInteger(R.integer.OPTION_MOVE)
        // The move option is recorded before either branch runs, so both access paths see the same
        // hideOptionId.
        hideOptionId = moveOption

        // Under scoped storage, a current path that passes the OooO0o0.o0000OOO test for
        // "Download" or "Android " goes through a MediaStore write request. Any other path goes
        // through the document tree picker.
        if (SdCardUtils.isScopedStorageActive() && (OooO0o0.o0000OOO(galleryData?.mediaList?.get(loadViewModel.pendingCount)?.filePath ?: "", "Download", false) ||
                    OooO0o0.o0000OOO(galleryData?.mediaList?.get(loadViewModel.pendingCount)?.filePath ?: "", "Android ", false))
        ) {
            handleScopedStorageAccess()
        } else {
            currentFilePath = galleryData?.mediaList?.get(loadViewModel.pendingCount)?.filePath ?: ""
            SdCardUtils.openDocumentTreePicker(
                this,
                MenuActionLambda(
                    this,
                    mediaUri,
                    2
                )
            )
        }
    }

    // Looks up the MediaStore image and video ids of the current file and asks for write access to them.
    private fun handleScopedStorageAccess() {
        // This list holds zero or one item, the entry at pendingCount.
        val mediaFiles = listOfNotNull(galleryData?.mediaList?.get(loadViewModel.pendingCount))

        val resolver = contentResolver
        val uris = ArrayList<Uri>()

        mediaFiles.forEach { mediaFile ->
            val file = File(mediaFile.filePath)

            val selectionArgs = arrayOf(file.absolutePath)
            val projection = arrayOf(MediaStore.MediaColumns._ID)

            // Rows are matched on the DATA column by absolute path. A file found in both the image
            // and video tables adds one URI from each.
            val imageUris = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${MediaStore.MediaColumns.DATA} = ?",
                selectionArgs,
                null
            )
            // use closes the cursor. Only the first matching row's id is taken.
            imageUris?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val id = cursor.getLong(idColumnIndex)
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    uris.add(uri)
                }
            }

            val videoUris = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${MediaStore.MediaColumns.DATA} = ?",
                selectionArgs,
                null
            )
            videoUris?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val id = cursor.getLong(idColumnIndex)
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    uris.add(uri)
                }
            }
        }

        // If neither table knows the path, no request is made and nothing is shown.
        if (uris.isNotEmpty()) {
            try {
                // createWriteRequest only exists from Android 11 (R). On older versions the sender
                // stays null and nothing is launched.
                val intentSender: IntentSender? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MediaStore.createWriteRequest(resolver, uris).intentSender
                    } else {
                        null
                    }
                intentSender?.let {
                    val request: IntentSenderRequest =
                        IntentSenderRequest.Builder(it).build()
                    // The user's answer arrives in the intentSenderLauncher callback, not here.
                    intentSenderLauncher.launch(request)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun subscribeScreenEvent() {
        try {
            val screenEvent = resources.getString(R.string.FSCR_SCREEN_ACT_EVENT)
            AutoIntAds.showAutoInt(this, screenEvent, true, FullScreenAction(this, 11))
        } catch (ex: IndexOutOfBoundsException) {
            val message = ex.message
            println(message)
        }
    }

    fun hideToolbar() {
        val binding = binding ?: return
        if (binding.toolbarLay.isVisible) {
            // The banner gets the full image background before the toolbar slides away.
            binding.bannerContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.fullImageBackColor))

            // Over 150 ms the toolbar slides up by its own height while fading out.
            binding.toolbarLay.animate().translationY(-binding.toolbarLay.height.toFloat()).setDuration(150).alpha(0f).withEndAction(ImmersiveModeRunnable(this, binding, 0))

            binding.progressLay.visibility = View.GONE

            // A pending hideRunnable is removed so it cannot fire again after the toolbar is
            // already hidden.
            handler?.removeCallbacks(hideRunnable)
            binding.overlayView.animate()?.translationY(binding.overlayView.height.toFloat())?.alpha(0f)?.setDuration(150)
                ?.setListener(LoadingAnimatorListener(binding, 1))
        }
    }

    fun showCurrentItemInfo() {
        if (galleryData != null) {
            // Past the last page: move the position back to the last item.
            val pager = binding?.viewPager
            // A pager index equal to the list size is one past the end. For example, with 5 items
            // and currentItem 5, pendingCount becomes 4. With an empty list it becomes -1 and
            // falls through to handleInvalidPosition.
            if (pager != null && pager.currentItem == galleryData!!.mediaList.size) {
                loadViewModel.pendingCount = galleryData!!.mediaList.size - 1
            }

            if (loadViewModel.pendingCount >= 0 && loadViewModel.pendingCount <= galleryData!!.mediaList.size - 1) {
                updateControls()
                // A lastDate of 0 means the title shows the file name instead of a date.
                if (galleryData!!.mediaList[loadViewModel.pendingCount].lastDate != 0L) {
                    val titleText = binding?.titleText
                    if (titleText != null) {
                        val locale = Locale.ENGLISH
                        // Locale.ENGLISH keeps month names and digits the same on every device
                        // locale.
                        val format: DateFormat = SimpleDateFormat(resources.getString(R.string.DD_MMM_YYYY), locale)
                        val date = Date()
                        date.time = galleryData!!.mediaList[loadViewModel.pendingCount].lastDate
                        val formattedDate = format.format(date)
                        val currentYear = SimpleDateFormat(resources.getString(R.string.YYYY), locale).format(Date())
                        // The current year is left out of the shown date.
                        titleText.text = OooO0o0.o000O0Oo(formattedDate, currentYear, "")
                    }
                } else {
                    binding?.titleText?.text = galleryData!!.mediaList[loadViewModel.pendingCount].fileName
                }

                val timeText = binding?.timeText
                if (timeText != null) {
                    val format: DateFormat = SimpleDateFormat(resources.getString(R.string.HH_MM), Locale.ENGLISH)
                    val date = Date()
                    date.time = galleryData!!.mediaList[loadViewModel.pendingCount].lastDate
                    timeText.text = format.format(date)
                }

                if (galleryData!!.mediaList[loadViewModel.pendingCount].isFavorite) {
                    binding?.bottomBar?.favoriteIcon?.setImageResource(R.drawable.ic_fav_fill)
                } else {
                    binding?.bottomBar?.favoriteIcon?.setImageResource(R.drawable.ic_favorite)
                }
            } else {
                handleInvalidPosition()
            }
        }
    }

    override fun finishAfterTransition() {
        try {
            // isClosing is set before the background work starts.
            isClosing = true
            // This main-looper handler lets the coroutine on ioScope post its result back to the
            // UI thread.
            val handler = Handler(Looper.getMainLooper())
            GalleryUtils.ioScope.launch(PostOnHandlerCoroutine(this@MediaFullScreenActivity, handler, null))
        } catch (ex: Exception) {
            val exception: String = ex.message.toString()
            println(exception)
            // If the launch fails, the activity closes at once with RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED)
            finishActivity()
        }
    }
    
}
