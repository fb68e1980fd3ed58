@file:JvmName("FileChecks")

package app.files

import java.io.File

/** True for an existing, non-empty regular file (a saved result that can be scanned and shown). */
fun File.isValidFile(): Boolean = isFile && length() > 0
