/*
 * Bundles what a download request carries: the source URL, a listener passed along with it, and
 * the target file name.
 */
package app.download;

import java.net.URL;

import app.net.DownloadListener;

public final class DownloadRequest {
    public final URL url;
    public final DownloadListener listener;
    public final String fileName;

    public DownloadRequest(URL url, DownloadListener listener, String fileName) {
        this.url = url;
        this.listener = listener;
        this.fileName = fileName;
    }
}
