package com.selrabex.common.utilities.feedback.custom.compress

import android.content.Context
import app.image.compress.CompressionConfigurator
import app.image.compress.ImageCompressCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Compresses a picked feedback image: a copy in <cache>/compressor/ is brought within the default
 * constraints (CompressionConfigurator: at most 612 x 816, JPEG, quality 80); the original stays.
 */
object Compressor {
    suspend fun compress(context: Context, imageFile: File): File = withContext(Dispatchers.IO) {
        ImageCompressCoroutine(CompressionConfigurator.instance, context, imageFile, null).invokeSuspend(Unit) as File
    }
}
