package app.coroutine

import android.os.Environment
import app.model3.TempFileData
import kotlinx.coroutines.delay

/**
 * Walks external storage top-down and collects size, name and path of the files
 * accepted by [FileFilter.TMP_FILTER].
 */
suspend fun scanFileNames(
    vm: JunkScanViewModel, 
    list: ArrayList<TempFileData>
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
        
        list.add(TempFileData(size, file.name, file.absolutePath))
    }
}
