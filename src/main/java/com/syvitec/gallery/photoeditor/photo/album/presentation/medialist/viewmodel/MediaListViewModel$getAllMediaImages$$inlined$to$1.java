/*
 * Gson type token that captures List<? extends GalleryModel>, so the element type is still known
 * at runtime when JSON is deserialized into a list.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.viewmodel;

import com.selvenor.model.GalleryModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MediaListViewModel$getAllMediaImages$$inlined$to$1 extends TypeToken<List<? extends GalleryModel>> {
}
