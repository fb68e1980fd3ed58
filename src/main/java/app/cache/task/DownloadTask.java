/*
 * Downloads one url into its cache file, taking sources one by one from the queue held in
 * featureAdapter. run marks the url as begun and finished in CacheFileUtil around runDownloadLoop,
 * stores the elapsed milliseconds in binding, and then notifies the listener. The loop passes each
 * source to checkCachedFile and keeps going only after I/O failures. Proxy and cancel failures are
 * kept in volatile fields so they are visible across threads.
 */
package app.cache.task;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.errors.CancelException;
import app.errors.InvalidStateException;
import app.errors.IoMessageException;

/**
 * DownloadTask represents an download task for one resource url.
 */
public final class DownloadTask extends selectedPositions  {

  public final Object payload;

  public final TaskListener callback;

  public final int maxSize;

  public final DownloadTask selfRef;

  public volatile ProxyException failure;

  public volatile CancelException stopSignal;

  public DownloadTask(TaskBuilder builder) {
    super(builder.store, null);

    // The builder's retries value becomes the cache file size threshold used in checkCachedFile;
    // zero or less means no threshold.
    maxSize = builder.retries;
    callback = builder.callback;
    selfRef = this;
    pendingLoad = builder.key;
    url = builder.url;
    adLoading = builder.adLoading;
    featureAdapter = builder.queue;
    languageViewModel = builder.timer;
    payload = builder.payload;
  }

  /**
   * Takes the next source from the queue; only failures that allow another
   * attempt continue the loop, everything else ends it.
   */
  public final void runDownloadLoop() throws InvalidStateException {
    AlbumClickListener localQueue;

    while (true) {
      localQueue = this.featureAdapter;

      // The loop stops once the queue's attempt count reaches its limit.
      boolean hasNext = localQueue.attempted < localQueue.limit;
      if (!hasNext) {
        return;
      }

      prepare();

      Tag tag = this.featureAdapter.next();

      try {
        checkCachedFile(tag);
      }
      catch (IoMessageException ioMessageEx) {
        // The url is added to the shared failed set, and the current source is finished before the
        // next one is taken.
        AlbumClickListener.failedUrls.add(tag.value);

        finishCurrent();
        continue;
      }

      catch (IOException e) {
        if (e instanceof SocketTimeoutException) {
          AlbumClickListener.timedOutUrls.add(tag.value);
        }

        // When canRetry allows it, the loop continues without calling finishCurrent.
        if (canRetry()) {
          continue;
        }

        finishCurrent();
        continue;
      }

      catch (ProxyException proxyEx) {
        failure = proxyEx;
        finishCurrent();
        return;
      }

      catch (CancelException cancelEx) {
        // Cancellation ends the loop without calling finishCurrent, unlike the proxy case.
        stopSignal = cancelEx;
        return;
      }

      catch (Throwable ignored) {
      }

      return;
    }
  }

  /**
   * Starts the download unless the cached file already reaches the maximum size.
   */
  public final void checkCachedFile(Tag tag)
      throws IoMessageException, IOException, ProxyException, CancelException {
    long fileSize = CacheFileUtil.getCacheFile(url).length();
    // For example, with maxSize 1000, a 400-byte file starts a download, while a 1000-byte file
    // skips it and only logs.
    if (maxSize <= 0 || fileSize < (long) maxSize) {
      startDownload();

      throw null;
    }

    if (ListConverter.DEBUG) {
      Log.i(
          "TAG_PROXY_DownloadTask",
          "no necessary to download for "
              + url
              + ", cache file size: "
              + fileSize
              + ", max: "
              + maxSize
      );
    }
  }

  /**
   * Runs the task, records its duration and notifies the listener.
   */
  @Override
  public final void run() {
    CacheFileUtil.begin(url);

    long beginTime = SystemClock.elapsedRealtime();

    try {
      runDownloadLoop();
    }
    catch (Throwable ignored) {
    }

    long cost = SystemClock.elapsedRealtime() - beginTime;
    // The duration is recorded even when the loop threw, because any exception from it is
    // swallowed above.
    binding.set(Long.valueOf(cost));
    CacheFileUtil.finish(url);

    // Callback
    if (callback != null) {
      callback.onTaskFinished(DownloadTask.this);
    }
  }
}
