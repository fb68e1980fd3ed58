package com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.gallery.dao.GalleryDao
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The places screen that GalleryApplication opens for a GalleryEvent: the places of the gallery's
 * located images, each with its number of images, most recent first; the tapped image's place
 * (extra GALLERYS) heads the list.
 */
class MapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        val selected = intent.getSerializableExtra(getString(R.string.GALLERYS)) as? GalleryModel
        val title = findViewById<TextView>(R.id.mapTitle)!!
        val empty = findViewById<TextView>(R.id.mapEmpty)!!
        val list = findViewById<ListView>(R.id.mapPlaces)!!
        title.text = selected?.place?.takeIf { it.isNotEmpty() } ?: getString(R.string.map_places_title)
        lifecycleScope.launch {
            val places = withContext(Dispatchers.IO) { loadPlaces(selected?.place.orEmpty()) }
            list.adapter = ArrayAdapter(
                this@MapActivity,
                android.R.layout.simple_list_item_1,
                places.map { (place, count) -> "$place ($count)" }
            )
            empty.visibility = if (places.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    /** Counts the located images per place, reading the table in its pages of PAGE_SIZE rows. */
    private fun loadPlaces(first: String): List<Pair<String, Int>> {
        val dao = try {
            KoinJavaComponent.get<GalleryDao>(GalleryDao::class.java)
        } catch (e: Exception) {
            return emptyList()
        }
        val counts = LinkedHashMap<String, Int>()
        var offset = 0
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val page = (dao.getImagesOrderedByDate(offset) as ArrayList<GalleryModel>?).orEmpty()
            for (model in page) {
                if (model.place.isNotEmpty()) counts[model.place] = (counts[model.place] ?: 0) + 1
            }
            if (page.size < PAGE_SIZE) break
            offset += PAGE_SIZE
        }
        val places = counts.toList()
        return places.filter { it.first == first } + places.filter { it.first != first }
    }

    companion object {
        const val PAGE_SIZE = 400
    }
}
