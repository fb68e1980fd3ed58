package app.features

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel

/** Whether the vault list holds anything that can be selected (a media file or an album). */
fun isAnything(activity: VaultMediaActivity): Boolean =
    activity.mediaAdapter?.items?.any { it is GalleryModel || it is AlbumModel } == true
