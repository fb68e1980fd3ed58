package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.selvenor.common.getGson
import com.selvenor.database.GalleryDatabase
import com.google.android.gms.internal.play_billing.zzhe
import com.google.gson.reflect.TypeToken
import com.syvitec.gallery.photoeditor.photo.album.R
import app.cache.OooOo0
import androidx.room.Room
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlin.math.exp

class GalleryDatabaseProvider(@JvmField var kind: Int) :
    oOOO0O0O.o0OOOo0o.R7N8DF4OVS,
    oOOO0O0O.o0O00OO.OooO0o0,
    oOOO0O0O.o0OoOoOO.OooO0o0,
    oOOO0O0O.o0O0oo0o.HISPj7KHQ7,
    oOOO0O0O.o0O00.HISPj7KHQ7,
    oOOO0O0O.o0O00O0.Wja3o2vx62 {

    // Kinds that are not listed map to 5.
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18 -> kind
            else -> 5
        }
    )

    // Viscous-fluid easing: exponential approach below 1, exponential decay above.
    fun exponentialEase(input: Float): Float {
        // Input is scaled by 8, so input 0.125 gives x = 1, where both branches equal 0.36787945
        // (e^-1). Input 0 gives 0 and input 1 gives about 0.9994.
        val x = input * 8.0f
        return if (x < 1.0f) x - (1.0f - exp(-x))
        else 0.36787945f + (1.0f - exp(1.0f - x)) * 0.63212055f
    }

    // No-op.
    override fun HISPj7KHQ7(key: oOOO0O0O.o0OoOoOO.SJowARcXwM, writer: app.cache.OooO0O0) {}

    override fun OooO00o(options: oOOO0O0O.o0OoOoOO.OooO0O0): Int {
        return 1
    }

    override fun OooO0O0(error: Throwable) {
        // Kind 28 drops the throwable silently. Any other kind logs it at ERROR (priority 6) only
        // when the tag is loggable at that level. The secondary constructor never produces 28.
        when (kind) {
            28 -> {}
            else -> if (Log.isLoggable("GlideExecutor", 6)) {
                Log.e("GlideExecutor", "Request threw uncaught throwable", error)
            }
        }
    }

    // No-op.
    override fun OyIbF7L6XB() {}

    // No-op.
    override fun R7N8DF4OVS(bitmap: Bitmap, pool: oOOO0O0O.o0O000oo.DxDJysLV5r) {}

    override fun SJowARcXwM(data: Any, file: File, options: oOOO0O0O.o0OoOoOO.OooO0O0): Boolean {
        // Throws ClassCastException if data or its content is not of the expected types.
        val drawable = (data as oOOO0O0O.o0ooOoOO.OooOo0O<*>).get() as oOOO0O0O.o0O000Oo.OooO00o
        return try {
            // asReadOnlyBuffer gives a view with its own position, so encoding leaves the source
            // buffer's position and content unchanged.
            oOOO0O0O.o0oO0O0o.Wja3o2vx62.DxDJysLV5r(
                drawable.OooooOO.HISPj7KHQ7.HISPj7KHQ7_2.HISPj7KHQ7_2.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("WebpEncoder", 5)) {
                Log.w("WebpEncoder", "Failed to encode WebP drawable data", e)
            }
            false
        }
    }

    override fun Wja3o2vx62(key: oOOO0O0O.o0OoOoOO.SJowARcXwM): File? {
        return null
    }

    override fun apply_2(value: Any): Any? {
        return (value as zzhe).zzc()
    }

    override fun eyd3OXAZgV(): Any {
        return OooOo0()
    }

    companion object {

        @JvmStatic
        fun getDatabase(context: Context?): GalleryDatabase {
            // The first call builds and caches the database and later calls return the cached one.
            // Context may therefore be null only once an instance exists.
            val instance = GalleryDatabase.instance
            if (instance != null) {
                return instance
            }

            val builder = Room.databaseBuilder(
                context!!,
                GalleryDatabase::class.java,
                context.resources.getString(R.string.GALLERY_DATABASE)
            )
            builder.allowMainThreadQueries()
            builder.addMigrations(GalleryDatabase.MIGRATION_6_7)
            builder.addMigrations(GalleryDatabase.MIGRATION_7_8)
            builder.addMigrations(GalleryDatabase.MIGRATION_8_9)
            builder.addMigrations(GalleryDatabase.MIGRATION_9_10)
            val database = builder.build() as GalleryDatabase
            GalleryDatabase.instance = database

            return database
        }

        @JvmStatic
        fun parseIntList(value: String): ArrayList<Int> {
            // An empty string, which serializeList writes for a null list, yields a new empty list
            // without calling Gson.
            if (value.isNotEmpty()) {
                val typeToken = object :
                    TypeToken<ArrayList<Int?>?>() {}.type
                return getGson().fromJson<ArrayList<Int>>(value, typeToken) as ArrayList<Int>
            }
            return ArrayList()
        }

        @JvmStatic
        fun parseStringList(value: String): ArrayList<String> {
            if (value.isNotEmpty()) {
                val typeToken = object :
                    TypeToken<ArrayList<String?>?>() {}.type
                return getGson().fromJson<ArrayList<String>>(value, typeToken) as ArrayList<String>
            }
            return ArrayList()
        }

        @JvmStatic
        fun serializeList(list: ArrayList<*>?): String {
            // Null becomes an empty string, so it reads back through parseIntList or
            // parseStringList as an empty list, not null.
            return if (list != null) getGson().toJson(list) else ""
        }

        @JvmStatic
        fun listToJson(list: ArrayList<*>?): String {
            return if (list != null) getGson().toJson(list) else ""
        }

    }
}
