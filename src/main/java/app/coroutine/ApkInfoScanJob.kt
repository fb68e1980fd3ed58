package app.coroutine

import android.content.pm.PackageManager
import app.model3.ApkFileData
import kotlinx.coroutines.delay
import java.io.File

/**
 * Walks [rootDir] top-down and collects name, icon, size and path of the APK files
 * accepted by [FileFilter.APK_FILTER]; empty files are skipped.
 */
suspend fun scanApkInfo(
    rootDir: File, 
    vm: JunkScanViewModel, 
    packageMgr: PackageManager, 
    list: ArrayList<ApkFileData>
) {
    val walk = rootDir.walk(FileWalkDirection.TOP_DOWN)
    val filteredFlow = walk.filter(FileFilter.APK_FILTER)
    
    for (apkFile in filteredFlow) {
        val fileSize = apkFile.length()
        // Null for an archive that cannot be parsed; the ?. chain then yields a null icon, and the
        // entry is still added unless empty.
        val pkgInfo = packageMgr.getPackageArchiveInfo(apkFile.absolutePath, 0)
        // The archive paths must be set so that the icon can be loaded from the APK file
        pkgInfo?.applicationInfo?.sourceDir = apkFile.absolutePath
        pkgInfo?.applicationInfo?.publicSourceDir = apkFile.absolutePath
        
        val appIcon = pkgInfo?.applicationInfo?.loadIcon(packageMgr)
        // Checked after parsing, so zero-length files still reach the package manager before being
        // dropped.
        if (fileSize < 1) continue
        
        vm.currentPath.postValue(apkFile.absolutePath)
        delay(vm.delayMillis)
        
        list.add(ApkFileData(apkFile.nameWithoutExtension, appIcon, fileSize, apkFile.absolutePath))
    }
}
