/*
 * Builds and caches the Room gallery database and converts images_table lists to and from JSON
 * through the shared Gson. getDatabase returns the instance held in GalleryDatabase.instance and
 * builds one only when that field is empty, storing the result back for later calls. The list
 * parsers and serializers mirror each other: a null list is written as an empty string, and an
 * empty string reads back as a new empty list. An instance of the class itself only carries kind
 * and an easing curve.
 */
package app.billing

import android.content.Context
import com.selvenor.common.getGson
import com.selvenor.database.GalleryDatabase
import com.google.gson.reflect.TypeToken
import com.syvitec.gallery.photoeditor.photo.album.R
import androidx.room.Room
import java.util.ArrayList
import kotlin.math.exp

/**
 * The gallery database's builder (getDatabase) and the list converters of images_table. An
 * instance is only a kind tag: the DAO keeps one as its converter holder (kind 12) and the
 * scroll interpolator one as its easing curve (kind 11).
 */
class GalleryDatabaseProvider(@JvmField var kind: Int) {

    // Kinds that are not listed map to 5.
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            // The twelve listed kinds pass through unchanged; for example 9 stays 9, while 3 or 19
            // becomes 5.
            6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18 -> kind
            else -> 5
        }
    )

    // Viscous-fluid easing: exponential approach below 1, exponential decay above.
    fun exponentialEase(input: Float): Float {
        // Input is scaled by 8, so the bend at x = 1 falls at input 0.125, where both branches
        // give about 0.3679 and the curve has no jump. Example: input 0.25 gives x = 2 and 0.3679
        // + (1 - e^-1) * 0.6321 ≈ 0.7675.
        val x = input * 8.0f
        return if (x < 1.0f) x - (1.0f - exp(-x))
        else 0.36787945f + (1.0f - exp(1.0f - x)) * 0.63212055f
    }

    companion object {

        @JvmStatic
        fun getDatabase(context: Context?): GalleryDatabase {
            val instance = GalleryDatabase.instance
            // A cached database is returned without touching context, so context matters only on
            // the first call; a null context then throws at the !! below.
            if (instance != null) {
                return instance
            }

            val builder = Room.databaseBuilder(
                context!!,
                GalleryDatabase::class.java,
                context.resources.getString(R.string.GALLERY_DATABASE)
            )
            // Lets DAO calls run on the main thread without Room throwing.
            builder.allowMainThreadQueries()
            // The migrations chain 6→7→8→9→10, so a database at any of those versions is upgraded
            // step by step when Room opens it.
            builder.addMigrations(GalleryDatabase.MIGRATION_6_7)
            builder.addMigrations(GalleryDatabase.MIGRATION_7_8)
            builder.addMigrations(GalleryDatabase.MIGRATION_8_9)
            builder.addMigrations(GalleryDatabase.MIGRATION_9_10)
            val database = builder.build() as GalleryDatabase
            // Stored so that later calls skip building.
            GalleryDatabase.instance = database

            return database
        }

        @JvmStatic
        fun parseIntList(value: String): ArrayList<Int> {
            // An empty string, as serializeList writes for a null list, reads back as a new empty
            // list; JSON such as [1,2] becomes a list holding 1 and 2.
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
            return if (list != null) getGson().toJson(list) else ""
        }

        @JvmStatic
        fun listToJson(list: ArrayList<*>?): String {
            return if (list != null) getGson().toJson(list) else ""
        }

    }
}
