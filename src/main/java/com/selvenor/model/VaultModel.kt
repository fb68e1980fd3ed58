package com.selvenor.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One hidden file as the vault lists it: the 13 columns of `vault_table`, keyed by filePath.
 * The text columns may be empty (null) for files found on disk without a MediaStore row.
 */
@Keep
data class VaultModel(
    var filePath: String? = null,
    var fileName: String? = null,
    var folderName: String? = null,
    var folderPath: String? = null,
    var date: Long = 0,
    var fileSize: Long = 0,
    var mediaType: Int = -1,
    var videoDuration: Long = 0,
    var lastDate: Long = 0,
    var stringDate: String? = null,
    var resolution: String? = null,
    var animatedType: Int = 0,
    var dimension: String? = null,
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
        if (mask and 1 != 0) null else filePath,
        if (mask and 2 != 0) null else fileName,
        if (mask and 4 != 0) null else folderName,
        if (mask and 8 != 0) null else folderPath,
        if (mask and 16 != 0) 0 else date,
        if (mask and 32 != 0) 0 else fileSize,
        if (mask and 64 != 0) -1 else mediaType,
        if (mask and 128 != 0) 0 else videoDuration,
        if (mask and 256 != 0) 0 else lastDate,
        if (mask and 512 != 0) null else stringDate,
        if (mask and 1024 != 0) null else resolution,
        if (mask and 2048 != 0) 0 else animatedType,
        if (mask and 4096 != 0) null else dimension
    )
}
