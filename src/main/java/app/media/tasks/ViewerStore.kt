package app.media.tasks

import android.content.Context
import app.billing.GalleryDatabaseProvider
import com.selvenor.common.getGson
import com.google.gson.reflect.TypeToken
import com.selvenor.utility.PreferenceStore

/*
 * The viewer's records of its two own folders: the recycle bin keeps, per recycled file, the folder
 * it came from (JSON map in the recyclePath preference); the vault keeps it in vault_table.
 */

private fun recycleOrigins(context: Context): HashMap<String, String> {
    val json = PreferenceStore.getInstance(context).recyclePath?.getOrDefault("").orEmpty()
    if (json.isEmpty()) return HashMap()
    return getGson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
}

/** The folder a recycled file came from, or "" when the bin has no record of it. */
fun resolveFullscreenPath(context: Context, path: String): String = recycleOrigins(context)[path].orEmpty()

/** The folder a hidden file came from, or "" when the vault has no record of it. */
fun resolveDefaultPath(context: Context, path: String): String =
    GalleryDatabaseProvider.getDatabase(context).vaultDao()?.queryFolderPath(path).orEmpty()

/** A recycled file leaves the bin: its record goes. */
fun removeFromMediaStoreFullscreen(context: Context, path: String) {
    val origins = recycleOrigins(context)
    if (origins.remove(path) != null) {
        PreferenceStore.getInstance(context).recyclePath?.setValue(getGson().toJson(origins))
    }
}

/** A hidden file leaves the vault: its vault_table row goes. */
fun removeFromMediaStoreDefault(context: Context, path: String) {
    GalleryDatabaseProvider.getDatabase(context).vaultDao()?.deleteVaultPaths(listOf(path))
}
