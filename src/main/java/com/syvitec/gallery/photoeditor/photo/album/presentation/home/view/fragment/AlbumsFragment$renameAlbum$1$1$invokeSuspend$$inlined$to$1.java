/*
 * Gson type token that captures the full generic type ArrayList<String>, so the element type
 * survives erasure when JSON is read back.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AlbumsFragment$renameAlbum$1$1$invokeSuspend$$inlined$to$1 extends TypeToken<ArrayList<String>> {
}
