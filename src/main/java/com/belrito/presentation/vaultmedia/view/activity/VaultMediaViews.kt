package com.belrito.presentation.vaultmedia.view.activity

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdLayoutBinding
import app.binding2.EditorToolbarBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selvenor.model.VaultModel
import java.io.File

/*
 * The views of activity_vault_media under their ids. VaultMediaActivity builds an AdLayoutBinding
 * with its vault-media constructor, which files each view under a generic field; these name them.
 */

val AdLayoutBinding.addVaultButton: FloatingActionButton? get() = mediaView as FloatingActionButton?
val AdLayoutBinding.bottomView: LinearLayoutCompat? get() = contentLayout
val AdLayoutBinding.btnAddItem: AppCompatTextView? get() = titleView
val AdLayoutBinding.conAdminPermission: ConstraintLayout? get() = ctaView as ConstraintLayout?
val AdLayoutBinding.emptyMessageLayout: LinearLayoutCompat? get() = footerLayout
val AdLayoutBinding.hiddenFolderSync: ProgressBar? get() = progressBar as ProgressBar?
val AdLayoutBinding.imageRecycler: RecyclerView? get() = listContainer as RecyclerView?
val AdLayoutBinding.progressLayout: FrameLayout? get() = rootLayout
val AdLayoutBinding.selectMediaStub: ViewStub get() = viewStub as ViewStub
val AdLayoutBinding.toolbar: EditorToolbarBinding? get() = extra as EditorToolbarBinding?

/**
 * vault_table rows for hidden files known only by path: name, folder and dates come from the file.
 */
fun vaultModelsOf(paths: List<String>): ArrayList<VaultModel> {
    val models = ArrayList<VaultModel>(paths.size)
    for (path in paths) {
        val file = File(path)
        val parent = file.parentFile
        val modified = file.lastModified()
        models.add(
            VaultModel(
                filePath = path,
                fileName = file.name,
                folderName = parent?.name,
                folderPath = parent?.path,
                date = modified,
                fileSize = file.length(),
                lastDate = modified
            )
        )
    }
    return models
}
