/*
 * Serves media bytes to the Android player from a cache file that a download fills, with one
 * CacheStorage per request. getSize and readAt poll that storage under its lock with bounded waits
 * until the total length is known or the requested position has been written. close releases the
 * file handle and removes the request key from the shared openSources map.
 */
package app.datasource;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.CacheStorage;
import app.request.DataSourceRequest;

public final class ProxyDataSource extends MediaDataSource {

    public final Context context;
    public final DataSourceRequest request;
    public final CacheStorage storage;
    /**
     * Holds Integer.MIN_VALUE (-1 << 31 widened to long) until getSize first computes a result,
     * which every later call then returns.
     */
    public long cachedSize = -1 << 31;

    /**
     * Shared by all instances and keyed by request key; close removes this source's entry.
     */
    public static final ConcurrentHashMap openSources = new ConcurrentHashMap<>();

    public ProxyDataSource(Context context, DataSourceRequest entity) {
        this.context = context;
        request = entity;
        storage = new CacheStorage(entity);
    }

    @Override
    public final void close() {
        request.url();
        if (storage != null) {
            try {
                // Skipped on a repeated close, because the closed flag is set below.
                if (!storage.closed) {
                    storage.randomAccessFile.close();
                }
                File tempFile = storage.tempFile;
                if (tempFile != null) {
                    // Failures while touching the files' modification times are swallowed so close
                    // still completes.
                    tempFile.setLastModified(System.currentTimeMillis());
                }
                File completeFile = storage.completeFile;
                if (completeFile != null) {
                    completeFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable ignored) {
            }
            // Set even if closing failed, which also ends any readAt loop still waiting on this
            // storage.
            storage.closed = true;
        }
        openSources.remove(request.key());
    }

    @Override
    public final long getSize() throws IOException {
        if (cachedSize == -1 << 31) {
            // With no context or URL, -1 is returned without caching, so a later call computes
            // again.
            if (context == null || TextUtils.isEmpty(request.url())) {
                return -1;
            }
            long size = -1;
            // A finished download gives its length directly, with no waiting.
            if (storage.completeFile.exists()) {
                storage.totalLength = storage.completeFile.length();
                size = storage.totalLength;
            } else {
                boolean known = false;
                // wait a bounded time for the download to report the total length
                synchronized (storage.lock) {
                    int waited = 0;
                    do {
                        if (storage.totalLength != -1 << 31) {
                            known = true;
                            break;
                        }
                        // The counter grows by 15 per 5 ms wait, so the loop gives up after 1334
                        // rounds, when waited reaches 20010, about 6.7 s if nothing wakes it
                        // sooner.
                        waited += 15;
                        try {
                            storage.lock.wait(5);
                        } catch (InterruptedException e) {
                            throw new IOException("total length InterruptException");
                        }
                    } while (waited <= 20000);
                }
                if (known) {
                    size = storage.totalLength;
                }
            }
            // An unknown length is cached as -1, so later calls return at once instead of waiting
            // again.
            cachedSize = size;
        }
        return cachedSize;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        int read = -1;
        try {
            // A read at exactly the total length skips the loop and returns -1 as end of data.
            if (position != storage.totalLength) {
                int waited = 0;
                int count = 0;
                // Once close marks the storage closed, the loop exits and -1 is returned.
                while (!storage.closed) {
                    synchronized (storage.lock) {
                        File file = storage.completeFile;
                        // the complete file is used once it exists, otherwise the partial download
                        if (position < (file.exists() ? file.length() : storage.tempFile.length())) {
                            storage.randomAccessFile.seek(position);
                            count = storage.randomAccessFile.read(buffer, offset, size);
                        } else {
                            // Each 33 ms wait adds 33, so after 607 waits with no data (20031) the
                            // read fails with SocketTimeoutException.
                            waited += 33;
                            storage.lock.wait(33);
                        }
                    }
                    if (count > 0) {
                        read = count;
                        break;
                    }
                    if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable e) {
            // IOExceptions pass through unchanged; anything else, such as an interrupted wait,
            // becomes a plain IOException.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException();
        }
        int length = buffer.length;
        Objects.toString(Thread.currentThread());
        return read;
    }
}
