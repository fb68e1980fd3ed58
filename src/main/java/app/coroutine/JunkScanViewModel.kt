/*
 * Scans external storage and the app's cache directory for APK archives, files older than a given
 * date, cache files, thumbnails and empty folders, and publishes each result through LiveData
 * fields. Each scan gathers its matches into a local list and posts the list once it finishes.
 * Matching files also have their path posted to currentPath, most followed by a pause of
 * delayMillis. Several @JvmField properties point at the same LiveData objects as other
 * properties, so a post under one name reaches observers of both. Each scan posts a fixed progress
 * value of 20, 40, 60, 80 or 100, so the shown percentage is whichever scan posted last.
 */
package app.coroutine

import android.content.pm.PackageManager
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.model3.ApkFileData
import app.model3.AppCacheData
import app.model3.EmptyFolderData
import app.model3.OldDocumentData
import app.model3.TempFileData
import app.stats.ScanStats
import app.viewmodel2.MainViewModel
import com.selvenor.database.GalleryDatabase
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity
import java.io.File
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class JunkScanViewModel(database: GalleryDatabase) : MainViewModel() {
    /**
     * Starts at 0; scanStatus below is the same object.
     */
    private val progress = MutableLiveData(0)
    @JvmField val scanStatus = progress

    val currentPath: MutableLiveData<String> =
        MutableLiveData("/storage/emulated/0")
    /**
     * Same object as currentPath, so it carries the latest scanned path string.
     */
    @JvmField val junkSize = currentPath

    val thumbnailFiles = MutableLiveData<List<TempFileData>>()
    @JvmField val tempFiles = thumbnailFiles
    val documentFiles = MutableLiveData<List<OldDocumentData>>()
    @JvmField val oldDocuments = documentFiles
    @JvmField val emptyFolders = MutableLiveData<List<EmptyFolderData>>()

    /**
     * Pause per matched file; for example, 50 APKs add at least 5 seconds to a scan.
     */
    val delayMillis = 100L

    suspend fun scanInstalledApps(packageManager: PackageManager) {
        progress.postValue(20)

        val apkFiles = mutableListOf<ApkFileData>()
        val rootDir = Environment.getExternalStorageDirectory()

        withContext(Dispatchers.IO) {
            // walk returns a lazy sequence, so the tree is traversed during the loop below, still
            // on the IO dispatcher.
            val files = rootDir.walk(FileWalkDirection.TOP_DOWN).filter {
                it.isFile
            }

            for (file in files) {
                val isApk = file.name.endsWith(".apk", ignoreCase = true)
                if (isApk) {
                    try {
                        // delay is a suspension point that observes cancellation; the
                        // CancellationException it throws is rethrown below so the generic catch
                        // does not swallow it and the walk stops.
                        delay(delayMillis)
                        val packageInfo = packageManager.getPackageArchiveInfo(
                            file.absolutePath,
                            PackageManager.GET_ACTIVITIES
                        )
                        // Archives the package manager cannot parse give null and are skipped.
                        packageInfo?.applicationInfo?.let { applicationInfo ->
                            applicationInfo.sourceDir = file.absolutePath
                            applicationInfo.publicSourceDir = file.absolutePath
                            // Hiển thị đường dẫn hiện tại
                            currentPath.postValue(file.absolutePath)

                            val appName = packageManager.getApplicationLabel(applicationInfo)
                                .toString()
                            val packageName = applicationInfo.packageName
                            val versionName = packageInfo.versionName

                            val apkInfo = ApkFileData(
                                appName,
                                applicationInfo.loadIcon(packageManager),
                                file.length(),
                                file.absolutePath
                            )
                            apkFiles.add(apkInfo)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failure on one file is logged and the walk moves on to the next file.
                        e.printStackTrace()
                    }
                }
            }
        }
        // The this. qualifier is needed because the local list shadows the apkFiles property.
        this.apkFiles.postValue(apkFiles)
    }

    val apkSize = MutableLiveData<Long>()
    @JvmField val apkFiles = MutableLiveData<List<ApkFileData>>()

    val cacheSize = MutableLiveData<Long>()
    val cacheFiles = MutableLiveData<List<AppCacheData>>()
    @JvmField val appCache = cacheFiles

    suspend fun scanDocumentsByDate(selectedDate: Date) {
        val oldDocuments = mutableListOf<OldDocumentData>()
        val rootDir = Environment.getExternalStorageDirectory()
        withContext(Dispatchers.IO) {
            val files = rootDir.walk(FileWalkDirection.TOP_DOWN).filter {
                // Keeps only files modified strictly before the selected instant, compared in
                // epoch milliseconds.
                it.isFile && it.lastModified() < selectedDate.time
            }
            for (file in files) {
                val size = file.length()
                // Empty files are skipped, since only sizes of 1 byte or more count.
                if (size >= 1) {
                    currentPath.postValue(file.absolutePath)
                    delay(delayMillis)
                    oldDocuments.add(
                        OldDocumentData(size, file.name, file.absolutePath, file.lastModified())
                    )
                }
            }
        }
        documentFiles.postValue(oldDocuments)
        progress.postValue(40)
    }

    /**
     * Lists only the direct children of the folder; subfolders are not descended into. Runs in the
     * caller's context, with no switch to the IO dispatcher.
     */
    suspend fun collectFiles(file: File): MutableList<AppCacheData> {
        val files = mutableListOf<AppCacheData>()

        file.listFiles()?.forEach { iFile ->
            if (iFile.isFile) {
                val fileSize = iFile.length()
                if (fileSize >= 1) {
                    currentPath.postValue(iFile.absolutePath)
                    delay(delayMillis)
                    files.add(
                        AppCacheData(fileSize, iFile.name, iFile.absolutePath)
                    )
                }
            }
        }
        return files
    }

    /** The folder scan's name in its compiled frame (FolderScanContinuation): collectFiles. */
    suspend fun scanFolder(folder: File): MutableList<AppCacheData> = collectFiles(folder)

    suspend fun loadCacheSize(removeJunkActivity: RemoveJunkActivity) {
        // Posted before the cache files are collected.
        progress.postValue(100)
        var totalCacheSize = 0L
        val collectFiles = collectFiles(removeJunkActivity.cacheDir)
        // Sums file sizes; for example, cache files of 300 and 700 bytes give 1000.
        collectFiles.forEach { item ->
            totalCacheSize += item.cacheSize
        }
        cacheFiles.postValue(collectFiles)
        cacheSize.postValue(totalCacheSize)
    }

    suspend fun scanThumbnails() {
        val thumbnailFiles = ArrayList<TempFileData>()
        // The list is filled inside the IO block and posted only after the block returns.
        withContext(Dispatchers.IO) { scanFileNames(this@JunkScanViewModel, thumbnailFiles) }
        this.thumbnailFiles.postValue(thumbnailFiles)
        progress.postValue(80)
    }

    suspend fun scanApks() {
        val emptyDirs = ArrayList<EmptyFolderData>()
        val scanStats = ScanStats()
        // emptyDirs and scanStats are filled inside the IO block; apkSize is then taken from
        // scanStats.totalSize.
        withContext(Dispatchers.IO) { scanStorage(scanStats, this@JunkScanViewModel, emptyDirs) }
        emptyFolders.postValue(emptyDirs)
        this.apkSize.postValue(scanStats.totalSize)
        progress.postValue(60)
    }
}
