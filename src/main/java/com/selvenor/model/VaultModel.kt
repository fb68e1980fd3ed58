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
) : Serializable {
    /**
     * The form the Java callers use: every value followed by Kotlin's default mask and marker; a
     * value whose bit is set in the mask is replaced by the property's default.
     */
    constructor(
        filePath: String?,
        fileName: String?,
        folderName: String?,
        folderPath: String?,
        date: Long,
        fileSize: Long,
        mediaType: Int,
        videoDuration: Long,
        lastDate: Long,
        stringDate: String?,
        resolution: String?,
        animatedType: Int,
        dimension: String?,
        mask: Int,
        marker: Any?
    ) : this(
        if (mask and 1 != 0) "" else filePath!!,
        if (mask and 2 != 0) null else fileName,
        if (mask and 4 != 0) null else folderName,
        if (mask and 8 != 0) null else folderPath,
        if (mask and 16 != 0) 0L else date,
        if (mask and 32 != 0) 0L else fileSize,
        if (mask and 64 != 0) 0 else mediaType,
        if (mask and 128 != 0) 0L else videoDuration,
        if (mask and 256 != 0) 0L else lastDate,
        if (mask and 512 != 0) null else stringDate,
        if (mask and 1024 != 0) null else resolution,
        if (mask and 2048 != 0) 0 else animatedType,
        if (mask and 4096 != 0) null else dimension
    )
}
