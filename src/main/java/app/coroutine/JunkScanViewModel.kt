package app.coroutine

import android.content.pm.PackageManager
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.model3.AppCacheData
import app.model3.OldDocumentData
import app.stats.ScanStats
import app.viewmodel2.MainViewModel
import com.selvenor.database.GalleryDatabase
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Each scan posts its results through postValue, because the scans run off the main thread. Each
 * scan also sets progress to a fixed step, so the order of calls decides what observers see.
 */
class JunkScanViewModel(database: GalleryDatabase) : MainViewModel() {
    private val progress = MutableLiveData(0)

    private val currentPath: MutableLiveData<String> =
        MutableLiveData("/storage/emulated/0")

    val thumbnailFiles = MutableLiveData<List<FileNameItem>>()
    val documentFiles = MutableLiveData<List<OldDocumentData>>()

    private val delayMillis = 100L

    suspend fun scanMediaFiles(packageManager: PackageManager) {
        progress.postValue(20)

        val apkFiles = mutableListOf<ApkInfo>()
        val rootDir = Environment.getExternalStorageDirectory()

        // Walking all of external storage blocks, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val files = rootDir.walk(FileWalkDirection.TOP_DOWN).filter {
                it.isFile
            }

            for (file in files) {
                val isApk = file.name.endsWith(".apk", ignoreCase = true)
                if (isApk) {
                    try {
                        // Each APK found adds 100 ms, so 50 APKs add about 5 seconds. The delay is
                        // also a point where cancellation can be seen.
                        delay(delayMillis)
                        val packageInfo = packageManager.getPackageArchiveInfo(
                            file.absolutePath,
                            PackageManager.GET_ACTIVITIES
                        )
                        // getPackageArchiveInfo returns null for an archive it cannot parse, and
                        // such files are left out.
                        packageInfo?.applicationInfo?.let { applicationInfo ->
                            // Hiển thị đường dẫn hiện tại
                            currentPath.postValue(file.absolutePath)

                            val appName = packageManager.getApplicationLabel(applicationInfo)
                                .toString()
                            val packageName = applicationInfo.packageName
                            val versionName = packageInfo.versionName

                            val apkInfo = ApkInfo(
                                fileName = file.name,
                                path = file.absolutePath,
                                packageName = packageName,
                                appName = appName,
                                fileSize = file.length(),
                                versionName = versionName.toString() ?: ""
                            )
                            apkFiles.add(apkInfo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The list is posted once, after the whole walk finishes.
        mediaFiles.postValue(apkFiles)
    }

    val mediaFiles = MutableLiveData<List<ApkInfo>>()
    val apkSize = MutableLiveData<Long>()
    val apkFiles = MutableLiveData<List<ApkInfo>>()

    val cacheSize = MutableLiveData<Long>()
    val cacheFiles = MutableLiveData<List<AppCacheData>>()

    suspend fun scanDocumentsByDate(selectedDate: Date) {
        val oldDocuments = mutableListOf<OldDocumentData>()
        val rootDir = Environment.getExternalStorageDirectory()
        withContext(Dispatchers.IO) {
            val files = rootDir.walk(FileWalkDirection.TOP_DOWN).filter {
                // File.lastModified() is 0 when it cannot be read, so such entries pass this
                // filter. The size check below then drops them.
                it.lastModified() < selectedDate.time
            }
            for (file in files) {
                val size = file.length()
                // Zero-length files are skipped.
                if (size >= 1) {
                    currentPath.postValue(file.absolutePath)
                    delay(delayMillis)
                    oldDocuments.add(
                        OldDocumentData(
                            fileSize = size,
                            fileName = file.name,
                            filePath = file.absolutePath,
                            lastModified = file.lastModified()
                        )
                    )
                }
            }
        }
        documentFiles.postValue(oldDocuments)
        progress.postValue(40)
    }

    /**
     * Only direct children are listed, not subfolders. This runs on the caller's dispatcher, not
     * IO.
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
                        AppCacheData(
                            cacheSize = fileSize,
                            fileName = iFile.name,
                            filePath = iFile.absolutePath
                        )
                    )
                }
            }
        }
        return files
    }

    suspend fun loadCacheSize(removeJunkActivity: RemoveJunkActivity) {
        // Progress is set to 100 before the cache listing starts, not after it.
        progress.postValue(100)
        var totalCacheSize = 0L
        val collectFiles = collectFiles(removeJunkActivity.cacheDir)
        collectFiles.forEach { item ->
            totalCacheSize += item.cacheSize
        }
        cacheFiles.postValue(collectFiles)
        cacheSize.postValue(totalCacheSize)
    }

    suspend fun scanThumbnails() {
        val thumbnailFiles = mutableListOf<FileNameItem>()
        // The list is handed to the block and posted only once withContext returns.
        withContext(Dispatchers.IO, FileNameScanJob(this, thumbnailFiles))
        this.thumbnailFiles.postValue(thumbnailFiles)
        progress.postValue(80)
    }

    suspend fun scanApks() {
        val apkFiles = mutableListOf<ApkInfo>()
        val scanStats = ScanStats()
        withContext(Dispatchers.IO, StorageScanJob(scanStats, this, apkFiles))
        this.apkFiles.postValue(apkFiles)
        // totalSize is read only after the job has finished.
        this.apkSize.postValue(scanStats.totalSize)
        progress.postValue(60)
    }
}
