/*
 * Requests AI tools from remoteApi.getAiTools, passing a string decoded at call time from an
 * encoded literal together with the caller's lang value.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import app.strings.decode

suspend fun HomeViewModel.getAiToolsApiBlock(lang:String) =
    remoteApi.getAiTools(
        decode("11111111111011001100010101111110100011011111101101110010110100111100011111001011001011100101110111001011111100111110010111101001001000110111111011011100101101001111000111110010110010111001011101110"),
        lang,
    )
