/*
 * View model that adds nothing of its own and inherits MainViewModel's behaviour unchanged.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel;

import app.viewmodel2.MainViewModel;

public final class ExploreViewModel extends MainViewModel {
}
