package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.app.Activity
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.callback.PaginationCallback
import app.gallery.util.MediaUtilsKt
import app.home.HomeViewActionTask
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val PAGE_SIZE = 400

private val PROJECTION = arrayOf(
    MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
    MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE,
    MediaStore.MediaColumns.MIME_TYPE, "duration", MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
)

/**
 * Reads every image and video row of MediaStore, 400 at a time, into images_table (rows whose file is
 * already there are kept as they are), tells callBack after each page and at the end, then runs
 * videoRequest (the home screen hides its sync bar with it).
 */
suspend fun HomeViewModel.fetchPaginated(activity: Activity, callBack: PaginationCallback, videoRequest: HomeViewActionTask) {
    val dao = database.imageDao()
    val known = HashSet(dao?.getFilePaths() ?: arrayListOf())
    val uri = MediaStore.Files.getContentUri(activity.getString(R.string.EXTERNAL))
    val dateFormat = SimpleDateFormat(activity.getString(R.string.DD_MMM_YYYY), Locale.ENGLISH)
    var offset = 0
    var total = 0
    while (true) {
        val rows = queryMediaPage(activity.contentResolver, uri, offset)
        val page = rows.mapNotNull { it.toGalleryModel(dateFormat, activity) }
        val fresh = ArrayList(page.filter { known.add(it.filePath) })
        if (fresh.isNotEmpty()) dao?.insertAll(fresh)
        total += page.size
        offset += PAGE_SIZE
        withContext(Dispatchers.Main) { callBack.onPageLoaded(total) }
        if (rows.size < PAGE_SIZE) break
    }
    withContext(Dispatchers.Main) {
        callBack.onComplete(total)
        videoRequest.invoke()
    }
}

/** One MediaStore row, read before the cursor moves on. */
private class MediaRow(
    val id: Long, val path: String, val added: Long, val modified: Long, val size: Long,
    val storeType: Int, val mime: String, val duration: Long, val width: Int, val height: Int,
)

/** Images and videos, newest first, rows offset until offset + 400. */
private fun queryMediaPage(resolver: ContentResolver, uri: Uri, offset: Int): List<MediaRow> {
    val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
    val args = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
    )
    val order = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
    val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        resolver.query(uri, PROJECTION, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, order)
            putInt(ContentResolver.QUERY_ARG_LIMIT, PAGE_SIZE)
            putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
        }, null)
    } else {
        resolver.query(uri, PROJECTION, selection, args, "$order LIMIT $PAGE_SIZE OFFSET $offset")
    }
    val rows = ArrayList<MediaRow>()
    cursor?.use {
        while (it.moveToNext()) {
            rows += MediaRow(
                it.getLong(0), it.getString(1) ?: "", it.getLong(2), it.getLong(3), it.getLong(4), it.getInt(5),
                it.getString(6) ?: "", if (it.isNull(7)) 0 else it.getLong(7), it.getInt(8), it.getInt(9),
            )
        }
    }
    return rows
}

/** MediaStore keeps dates in seconds; images_table in milliseconds. */
private fun millis(value: Long) = if (value.toString().length == 10) value * 1000 else value

/** The row as images_table keeps it, or null for an empty file. mediaType: 1 image, 2 video, 4 gif. */
private fun MediaRow.toGalleryModel(dateFormat: SimpleDateFormat, activity: Activity): GalleryModel? {
    if (size <= 0 || path.isEmpty()) return null
    val file = File(path)
    val modifiedMillis = millis(modified)
    return GalleryModel().apply {
        id = this@toGalleryModel.id
        fileName = file.name
        filePath = path
        folderName = file.parentFile?.name ?: ""
        folderPath = file.parentFile?.path ?: ""
        date = millis(added)
        lastDate = modifiedMillis
        cacheTime = modifiedMillis
        fileSize = size
        stringDate = dateFormat.format(Date(modifiedMillis))
        mediaType = when {
            storeType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> 2
            mime == "image/gif" -> 4
            else -> 1
        }
        videoDuration = if (mediaType == 2) duration else 0
        if (width > 0 && height > 0) {
            dimension = "${width}x$height"
            if (width >= 2000 && height >= 2000) resolution = "HD"
            isPortrait = mediaType == 1 && height > width
        }
        // A burst shot's group (its path up to the burst part of its name), as the app's row loader names it; else "".
        relativePath = MediaUtilsKt.resolveAlbumName(this, activity)
    }
}
