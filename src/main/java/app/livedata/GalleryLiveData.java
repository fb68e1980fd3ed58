package app.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * The gallery page list of the picker's GalleryViewModel: date headers (String) and media
 * (GalleryModel) in display order. Each load posts the whole list accumulated so far.
 */
public final class GalleryLiveData extends MutableLiveData<ArrayList> {
}
