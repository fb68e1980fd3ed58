/*
 * Orders gallery items oldest first, comparing lastDate in natural ascending order with a before
 * b.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import com.selvenor.model.GalleryModel

import java.util.Comparator

class ListForYearAndMonthComparator<T> : Comparator<GalleryModel> {
    override fun compare(a: GalleryModel, b: GalleryModel): Int {
        return compareValues(a.lastDate, b.lastDate)
    }
}
