package app.coroutine

import android.os.Environment
import app.model3.EmptyFolderData
import app.stats.ScanStats
import kotlinx.coroutines.delay

/**
 * Walks external storage top-down, collects the files accepted by [FileFilter.EMPTY_DIR_FILTER]
 * and adds their sizes to [stats].
 */
suspend fun scanStorage(
    stats: ScanStats, 
    vm: JunkScanViewModel, 
    emptyList: ArrayList<EmptyFolderData>
) {
    val root = Environment.getExternalStorageDirectory()
    val walk = root.walk(FileWalkDirection.TOP_DOWN)
    val filteredFlow = walk.filter(FileFilter.EMPTY_DIR_FILTER)
    
    // The walk is lazy: directories are read only as this loop advances, and cancellation at delay
    // stops it part-way.
    for (file in filteredFlow) {
        val dirSize = file.length()
        stats.totalSize += dirSize
        vm.currentPath.postValue(file.absolutePath)
        delay(vm.delayMillis)
        
        emptyList.add(EmptyFolderData(dirSize, file.absolutePath, file.absolutePath))
    }
}
