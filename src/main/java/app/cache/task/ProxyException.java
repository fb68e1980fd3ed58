/*
 * Checked exception wrapping a cause; DownloadTask stores it and stops its loop.
 */
package app.cache.task;

public final class ProxyException extends Exception {

  public ProxyException(Throwable e) {
    super(e);
  }
}
