/*
 * Gson type token describing ArrayList<String> for generic deserialization.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import com.google.gson.reflect.TypeToken

class AlbumsTypeToken : TypeToken<ArrayList<String>>()
