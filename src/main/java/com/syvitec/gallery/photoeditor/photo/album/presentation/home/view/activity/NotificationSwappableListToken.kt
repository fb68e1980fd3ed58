/*
 * Gives Gson the full List<String> type for parsing JSON string arrays.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the String type argument readable at runtime despite erasure.
 */
class NotificationSwappableListToken : TypeToken<List<String>>()
