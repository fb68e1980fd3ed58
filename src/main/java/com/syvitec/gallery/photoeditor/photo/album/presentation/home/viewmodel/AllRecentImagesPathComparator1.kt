/*
 * Orders gallery items by lastDate descending, newest first, because the arguments are compared as
 * b then a.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import com.selvenor.model.GalleryModel

import java.util.Comparator

class AllRecentImagesPathComparator<T> : Comparator<GalleryModel> {
    override fun compare(a: GalleryModel, b: GalleryModel): Int {
        return compareValues(b.lastDate, a.lastDate)
    }
}
