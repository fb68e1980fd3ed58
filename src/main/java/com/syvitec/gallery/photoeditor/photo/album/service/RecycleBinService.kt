/*
 * Runs recycle-bin cleanup on an IO coroutine each time the service is started, and cancels that
 * work when the service is destroyed. Binding is not supported. The companion holds two file
 * helpers. collectFiles gathers every file path under a directory tree, and copyToRecycleBin
 * copies listed paths into the recycle directory under names that do not collide.
 */
package com.syvitec.gallery.photoeditor.photo.album.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.common.RecyclePaths
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.gallery.find.recycleBinCleanCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

class RecycleBinService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Moves the files of the old in-app recycle folder into the recycle bin directory.
        coroutineScope.launch { recycleBinCleanCoroutine(this@RecycleBinService) }
        // If the system kills the service, it may recreate it and call this again, which
        // relaunches the cleanup.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancelling stops any cleanup still running, and the scope cannot launch new work
        // afterwards.
        coroutineScope.cancel()
        super.onDestroy()
    }

    val coroutineScope = CoroutineScope(Dispatchers.IO)

    companion object {
        @JvmStatic
        suspend fun copyToRecycleBin(context: RecycleBinService, photoList: ArrayList<String>) {
            // Files are copied and never deleted, so the originals stay where they were.
            for ((i, image) in photoList.withIndex()) {
                val output = File(image)
                val recycleBinPath = RecyclePaths.RECYCLE_DIR
                val dir: File = File(recycleBinPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val fileName: String = output.name
                var outFile = "$recycleBinPath/$fileName"
                var count = 0
                // Insert a counter before the extension until the target name is free
                while (File(outFile).exists()) {
                    count++
                    val parts = output.name.split(".")
                    if (parts.size < 2) {
                        // A name without a dot gets the counter appended, so "notes" becomes
                        // "notes(1)".
                        outFile = "$recycleBinPath/$fileName($count)"
                        continue
                    }
                    val file =
                        fileName.replace(".${parts[1]}", "($count).${parts[1]}")
                    outFile = "$recycleBinPath/$file"
                }
                // copyTo without overwrite throws if the target exists, which the loop above
                // avoids.
                output.copyTo(File(outFile))
            }
        }

        @JvmStatic
        fun collectFiles(directory: File, imageList: ArrayList<String>) {
            val files = directory.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file.isDirectory()) {
                        collectFiles(file, imageList)
                    } else if (file.isFile()) {
                        imageList.add(file.absolutePath)
                    }
                }
            }
        }
    }
}
