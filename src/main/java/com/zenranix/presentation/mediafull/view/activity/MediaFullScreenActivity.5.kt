package com.zenranix.presentation.mediafull.view.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ads.splash.AdBaseActivity
import app.binding3.ContentPanelsBinding
import app.binding3.MainViews
import app.constants.StoragePaths
import app.files.UriUtils
import app.gallery.task.SdCardUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import java.io.FileNotFoundException

class MediaFullScreenActivity : AdBaseActivity() {
    /**
     * While binding is null, every panel update below is skipped.
     */
    @JvmField
    var binding: MainViews? = null
    @JvmField
    var isFullscreen: Boolean = false

    // Reads the launch intent and shows the panels that fit the resulting view mode.
    fun setupFromIntent() {
        intent.run {
            // A missing POS extra leaves pendingCount as it was.
            getViewModel().pendingCount =
                getIntExtra(resources.getString(R.string.POS), getViewModel().pendingCount)
            isActive =
                getBooleanExtra(resources.getString(R.string.IS_FROM_ALL_PHOTOS), false)
            isFavorite = getBooleanExtra(resources.getString(R.string.IS_FAV), false)
            // This value only stands when the intent has no data or its path can't be resolved; a
            // resolved path overwrites viewMode below.
            viewMode = getIntExtra(resources.getString(R.string.TYPE), 0)
            data?.run {
                try {
                    val path =
                        UriUtils.getPathFromUri(this@MediaFullScreenActivity, this)
                    if (path != null) {
                        getViewModel().openImage(this@MediaFullScreenActivity, path)
                        File(path).parentFile?.run {
                            when {
                                // Exact path equality, so a subfolder of the album folder falls
                                // through to the later checks.
                                this.path == StoragePaths.ALBUM_FOLDER -> {
                                    isFullscreen = false
                                    viewMode = 2
                                }

                                this.path == StoragePaths.FULLSCREEN_ALBUM_FOLDER -> {
                                    isFullscreen = true
                                    viewMode = 2
                                }

                                // A parent folder whose name starts with "." is treated as hidden,
                                // whatever the TYPE extra said.
                                name.startsWith(".") -> {
                                    isFullscreen = false
                                    viewMode = resources.getInteger(R.integer.HIDDEN_IMAGE)
                                }

                                else -> {
                                    viewMode = 0
                                }
                            }
                        } ?: run {
                            // A path with no parent folder gets the default mode.
                            viewMode = 0
                        }
                    } else {
                        // Without storage access, only permissions are requested, and viewMode
                        // keeps the TYPE extra.
                        if (SdCardUtils.hasStorageAccess(this@MediaFullScreenActivity)) {
                            getViewModel().loadFromUri(
                                this@MediaFullScreenActivity,
                                this,
                                type?.startsWith("video/") == true
                            )
                            viewMode = resources.getInteger(R.integer.EXTERNAL_IMAGE)
                        } else {
                            SdCardUtils.requestStoragePermissions(this@MediaFullScreenActivity)
                        }
                    }
                } catch (e: FileNotFoundException) {
                    println(e.message)
                }
            }
        }
        getViewModel().run {
            listener.run {
                try {
                    // Only a null or empty posted value gets the items moved over. The copy is
                    // filled before items is cleared, so the posted list keeps the entries.
                    if (disposable?.value.isNullOrEmpty()) {
                        val newList = arrayListOf<Photo>()
                        newList.addAll(items)
                        items.clear()
                        disposable?.postValue(newList)
                    }
                } catch (ee: Exception) {
                    println(ee.message)
                }
            }
        }
        // Branches are tried in order, so if HIDDEN_IMAGE or EXTERNAL_IMAGE resolves to 1–4, the
        // literal branch above it wins instead.
        when (viewMode) {
            1 -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            2 -> {
                if (isFullscreen) {
                    (binding?.boundContent as ContentPanelsBinding?)?.run {
                        statusPanel.visibility = View.VISIBLE
                        buttonPanel.visibility = View.GONE
                        titlePanel.visibility = View.GONE

                    }
                } else {
                    (binding?.boundContent as ContentPanelsBinding?)?.run {
                        buttonPanel.visibility = View.VISIBLE
                        statusPanel.visibility = View.GONE
                        titlePanel.visibility = View.GONE
                    }
                }
            }

            3 -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            // Unlike modes 1 and 3, mode 4 also hides the price panel.
            4 -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    pricePanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            // The hidden mode also hides the footer view and shows only the title panel.
            resources.getInteger(R.integer.HIDDEN_IMAGE) -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.GONE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.VISIBLE
                    pricePanel.visibility = View.GONE
                }
                (binding?.footerView as AppCompatImageView?)?.visibility = View.GONE
            }

            // The external mode hides the footer panel, the overlay views and every top panel.
            resources.getInteger(R.integer.EXTERNAL_IMAGE) -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    footerPanel.visibility = View.GONE
                }
                (binding?.indicatorView as AppCompatImageView?)?.visibility = View.GONE
                (binding?.shadowView as AppCompatImageView?)?.visibility = View.GONE
                (binding?.hintText)?.visibility = View.GONE
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.GONE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            else -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }
        }
    }

    @JvmField
    var isActive = false
    @JvmField
    var isFavorite = false
    @JvmField
    var viewMode = 0

}
