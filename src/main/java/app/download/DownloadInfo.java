/*
 * Holds fixed details of one download: a numeric id, its source URL and a total size in bytes.
 */
package app.download;

import java.net.URL;

public final class DownloadInfo {
    public final int id;
    public final URL url;
    public final long totalBytes;

    public DownloadInfo(int id, URL url, long totalBytes) {
        this.id = id;
        this.url = url;
        this.totalBytes = totalBytes;
    }
}
