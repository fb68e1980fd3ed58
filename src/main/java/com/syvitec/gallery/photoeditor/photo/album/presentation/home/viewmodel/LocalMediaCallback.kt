/*
 * Singleton () -> Unit whose invoke does nothing, an empty callback.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

internal object LocalMediaCallback : () -> Unit {
    override fun invoke() {
    }
}
