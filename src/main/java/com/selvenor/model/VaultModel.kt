package com.selvenor.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One hidden media file of the vault: a row of vault_table (GalleryDatabase.vaultDao()), filled
 * by the vault scanner from the file system or MediaStore and turned into a GalleryModel for the
 * vault's list.
 */
@Keep
@Entity(tableName = "vault_table")
data class VaultModel(
    @PrimaryKey var filePath: String = "",
    var fileName: String? = null,
    var folderName: String? = null,
    var folderPath: String? = null,
    var date: Long = 0L,
    var fileSize: Long = 0L,
    var mediaType: Int = 0,
    var videoDuration: Long = 0L,
    var lastDate: Long = 0L,
    var stringDate: String? = null,
    var resolution: String? = null,
    var animatedType: Int = 0,
    var dimension: String? = null
) : Serializable
