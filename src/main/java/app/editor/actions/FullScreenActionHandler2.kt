/*
 * Serves as the callback for the full-screen media screen, with actionId fixed per instance to
 * choose the behavior. invoke sends actionId 1 to the screenshot path: it writes the received
 * Bitmap as a PNG into a screenshot folder, stores the path in the activity's preference store and
 * passes the file to the media scanner. Every other id casts its argument to a View and goes
 * through handleViewClick. There, id 0 opens the more menu and any other id tries to rotate the
 * item at the view model's pendingCount.
 */
package app.editor.actions

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.gallery.task.GalleryUtils
import app.avatar.ui.MediaScanListener
import app.binding3.MainViews
import app.gallery.ui.OverlayClearTask
import com.zenranix.custom.gestures.views.GestureImageView
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The argument passed to invoke must match actionId, because invoke casts it without checking.
 */
class FullScreenActionHandler2(
    private val activity: MediaFullScreenActivity,
    private val viewHolder: MainViews,
    private val actionId: Int
) : Function1<Any?, Unit> {

    fun handleViewClick(view: View) {
        when (this.actionId) {
            0 -> {
                try {
                    AnalyticsLogger.logEvent(
                        null,
                        this.activity.resources.getString(R.string.FSCR_TOP_MENU_EVENT)
                    )
                    // Elvis binds tighter than <, so the upper bound is the list size or 0; with
                    // galleryData null the bound is 0 and no menu opens. With 5 items,
                    // pendingCount 3 opens it and 5 does not.
                    if (this.activity.viewModel.pendingCount > -1 && this.activity.viewModel.pendingCount < this.activity.galleryData?.mediaList?.size ?: 0) {
                        MediaFullScreenActivity.showMoreMenu(
                            this.activity,
                            this.viewHolder.optionBtn as AppCompatImageView
                        )
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            }
            else -> {
                // Logged before any check, so every rotate tap is counted even when rotation is
                // refused.
                AnalyticsLogger.logEvent(
                    null,
                    this.activity.resources.getString(R.string.FSCR_TOP_ROTATE_EVENT)
                )
                try {
                    if (this.activity.galleryData != null && this.activity.viewModel.pendingCount < this.activity.galleryData!!.mediaList.size) {
                        // Items with mediaType 4, 16 or 0x40 get the refusal toast before any view
                        // lookup.
                        if (this.activity.galleryData!!.mediaList[this.activity.viewModel.pendingCount].mediaType == 4
                            || this.activity.galleryData!!.mediaList[this.activity.viewModel.pendingCount].mediaType == 16
                            || this.activity.galleryData!!.mediaList[this.activity.viewModel.pendingCount].mediaType == 0x40
                        ) {
                            GalleryUtils.showToast(
                                this.activity,
                                this.activity.resources.getString(R.string.couldn_t_rotate_image)
                            )
                        } else {
                            // If the pager's first child is not a RecyclerView, or no holder is
                            // bound at pendingCount, the holder is null and the last else shows
                            // the toast.
                            val selected =
                                this.viewHolder.contentPager?.getChildAt(
                                    0
                                ) as? RecyclerView
                            val viewHolder: RecyclerView.ViewHolder? =
                                selected?.findViewHolderForAdapterPosition(this.activity.viewModel.pendingCount)
                            if (viewHolder is OverlayClearTask) {
                                // The image view's tag acts as a flag: only Boolean true allows
                                // rotation, and false, null or any other type leads to the same
                                // toast.
                                val gestureImageView =
                                    (viewHolder.item.imageView as GestureImageView).tag
                                if (gestureImageView is Boolean) {
                                    if (gestureImageView) {
                                        this.activity.galleryData?.rotateImage(
                                            viewHolder,
                                            this.activity.viewModel.pendingCount
                                        )
                                    } else {
                                        GalleryUtils.showToast(
                                            this.activity, this.activity.getResources().getString(R.string.couldn_t_rotate_image))
                                    }
                                } else {
                                    GalleryUtils.showToast(
                                        this.activity,
                                        this.activity.getResources().getString(R.string.couldn_t_rotate_image)
                                    )
                                }
                            } else {
                                GalleryUtils.showToast(
                                    this.activity,
                                    this.activity.getResources().getString(R.string.couldn_t_rotate_image)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            }
        }
    }

    override operator fun invoke(obj: Any?) {
        when (this.actionId) {
            1 -> {
                // A null bitmap skips compress through the safe call, but the stream still creates
                // an empty file.
                val bitmap = obj as Bitmap?
                // Use the first existing screenshot folder, falling back to DCIM/Screenshots
                var externalStoragePublicDirectory =
                    File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).path + "/Screenshot"
                    )
                if (!externalStoragePublicDirectory.exists()) {
                    externalStoragePublicDirectory =
                        File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                            ).path + "/Screenshots"
                        )
                }
                if (!externalStoragePublicDirectory.exists()) {
                    externalStoragePublicDirectory =
                        File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM
                            ).path + "/Screenshot"
                        )
                }
                if (!externalStoragePublicDirectory.exists()) {
                    externalStoragePublicDirectory =
                        File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM
                            ).path + "/Screenshots"
                        )
                }
                // exists() short-circuits, so mkdirs runs only on the last fallback; if it fails,
                // file is null and nothing is saved.
                val file: File? =
                    if (externalStoragePublicDirectory.exists() || externalStoragePublicDirectory.mkdirs()) {
                        // The milliseconds are baked into the pattern as digits, which
                        // SimpleDateFormat copies literally, giving IMG_, eight date digits, an
                        // underscore, the current milliseconds and .png.
                        val simpleDateFormat =
                            SimpleDateFormat(
                                "yyyyMMdd_" + System.currentTimeMillis(),
                                Locale.ENGLISH
                            )
                        File(
                            externalStoragePublicDirectory.path,
                            "IMG_" + simpleDateFormat.format(Date()) + ".png"
                        )
                    } else {
                        null
                    }
                if (file != null) {
                    try {
                        // The path is stored before writing, so it is kept even if the write below
                        // fails.
                        this.activity.preferenceStore.lastSsPath?.setValue(file.path)
                        val fileOutputStream =
                            FileOutputStream(file)
                        // PNG is lossless, so the quality value 90 does not change the output.
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
                        fileOutputStream.close()
                        // Scanning registers the new file with the media store, and
                        // MediaScanListener gets the activity, file and view holder for the
                        // completion callback.
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(
                                file.path
                            ),
                            null,
                            MediaScanListener(
                                this.activity,
                                file, viewHolder
                            )
                        )
                    } catch (e: FileNotFoundException) {
                        // Every handler only prints the message, so a failed save shows the user
                        // nothing.
                        println(e.message)
                    } catch (e2: IOException) {
                        println(e2.message)
                    } catch (e3: Exception) {
                        println(e3.message)
                    }
                }
            }

            else -> handleViewClick(obj as View)
        }
    }

}
