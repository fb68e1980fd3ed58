package app.coroutine

import android.os.Environment
import app.model3.FileEntryData
import kotlinx.coroutines.delay

/**
 * Walks external storage top-down and collects size, name and path of the files
 * accepted by [FileFilter.TMP_FILTER].
 */
suspend fun scanFileNames(
    vm: JunkScanViewModel, 
    list: ArrayList<FileEntryData>
) {
    val rootDir = Environment.getExternalStorageDirectory()
    val walk = rootDir.walk(FileWalkDirection.TOP_DOWN)
    val filteredFlow = walk.filter(FileFilter.TMP_FILTER)
    
    for (file in filteredFlow) {
        val size = file.length()
        // postValue may be called off the main thread; rapid posts collapse, so observers see only
        // the latest path.
        vm.currentPath.postValue(file.absolutePath)
        delay(vm.delayMillis)
        
        list.add(FileEntryData(size, file.name, file.absolutePath))
    }
}
