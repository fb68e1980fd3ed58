package com.example.inshortnews.features.languageselection.webview

/** The article page's address: the source of the news reel page shown last. */
class NewsWebView {
    companion object {
        @JvmField
        var currentUrl: String = ""
    }
}
