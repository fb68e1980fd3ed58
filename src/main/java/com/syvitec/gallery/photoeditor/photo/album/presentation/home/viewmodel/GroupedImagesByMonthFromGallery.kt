package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.app.Activity

import com.selvenor.model.ExploreStories
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R

import app.gallery.task.GalleryUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 /**
  * Builds up to three month stories, skipping the current month. On any exception the callback gets
  * an empty list, so the memories tab stops loading.
  */
 suspend fun CoroutineScope.loadGroupedImagesByMonthFromGallery(
    activity: Activity,
    folders: ArrayList<GalleryModel>,
    mHomeViewModel: HomeViewModel,
    callback: (List<ExploreStories>) -> Unit
) {
    try {
        val pictureSSFolderName =
            activity.resources.getString(R.string.PICTURES_SCREENSHOT)
        val pictureSSFolderName2 =
            activity.resources.getString(R.string.PICTURES_SCREENSHOTS)
        val dcimSSFolderName =
            activity.resources.getString(R.string.DCIM_SCREENSHOT)
        val dcimSSFolderName2 =
            activity.resources.getString(R.string.DCIM_SCREENSHOTS)
        // === Step 1: Fetch media ===
        val mediaList: List<GalleryModel> = if (folders.isEmpty()) {
            var offset = 0
            val allMedia = mutableListOf<GalleryModel>()

            try {
                while (true) {
                    val batch = mHomeViewModel.database.imageDao()
                        ?.queryExcludingFolders(
                            offset,
                            "%$pictureSSFolderName%",
                            "%$pictureSSFolderName2%",
                            "%$dcimSSFolderName%",
                            "%$dcimSSFolderName2%"
                        )
                        .orEmpty()

                    allMedia += batch

                    // A batch shorter than 400 ends paging. A null DAO yields an empty batch,
                    // which also ends the loop.
                    if (batch.size < 400) break
                    offset += 400
                }

            } catch (e: Exception) {
                // A failed query keeps the pages that were already loaded.
                println(e.message)
            }

            allMedia

        } else {
            // Drops the listed media types and screenshot folders. The folder match is
            // case-sensitive.
            folders.filter {
                it.mediaType != 2 &&
                        it.mediaType != 4 &&
                        it.mediaType != 16 &&
                        it.mediaType != 64 &&
                        !it.folderPath.contains(pictureSSFolderName, false) &&
                        !it.folderPath.contains(pictureSSFolderName2, false) &&
                        !it.folderPath.contains(dcimSSFolderName, false) &&
                        !it.folderPath.contains(dcimSSFolderName2, false)
            }
        }
        // === Step 2: Group media by month ===
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        val groupedByMonth = mutableMapOf<String, MutableList<GalleryModel>>()

        for (item in mediaList) {
            val calendar = Calendar.getInstance().apply { timeInMillis = item.lastDate }
            // Only the month number is compared, so the same month in earlier years is skipped
            // too.
            if (calendar.get(Calendar.MONTH) != currentMonth) {
                // The key is the month name alone, so different years share one group. Names
                // follow the device locale.
                val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.time)
                groupedByMonth.getOrPut(month) { mutableListOf() }.add(item)
            }
        }

        // === Step 3: Limit groups and items ===
        val priorityGroup = groupedByMonth.entries
            .take(1)
            .associate { (month, list) -> month to list }

        // May pick the priority month again. Map addition removes duplicates, leaving 1 to 3
        // groups.
        val otherGroups = groupedByMonth.entries
            .toList()
            .shuffled()
            .take(2)
            .associate { (month, list) -> month to list }

        val finalMap = priorityGroup + otherGroups

        // === Step 4: Create ExploreStories ===
        val resultList = finalMap.map { (month, items) ->
            val year = Calendar.getInstance()
            val yearStr = items.firstOrNull()?.let {
                SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(Date(it.lastDate))
            } ?: "Unknown"

            val topItems = items.take(15)
            // Picks the newest of the first 15 items. Shuffling only changes which item wins a
            // tie.
            val modelTemp = topItems.shuffled().maxByOrNull {it.lastDate}

            ExploreStories(
                modelTemp?.filePath?:"",
                month,
                yearStr,
                year.get(Calendar.MONTH),
                false,
                modelTemp?.fileName?:"",
                ArrayList(topItems)
            )
        }

        // The callback runs on GalleryUtils.scope, not on the caller's scope.
        GalleryUtils.scope.launch {
            callback(resultList)
        }

    }
    catch (e: Exception) {
        e.printStackTrace()
        GalleryUtils.scope.launch { callback(emptyList()) }
    }
}
