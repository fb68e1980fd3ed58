/*
 * Mutable holder whose public fields the DownloadTask constructor copies; retries becomes the
 * task's maximum cache file size.
 */
package app.cache.task;

import java.util.List;

import app.SqlQuery.CursorUtil;
import app.imaging.TypedHolder;

public final class TaskBuilder
{
    public String key;
    public String url;
    public Object payload;
    public TaskListener callback;

    public AlbumClickListener queue;
    public CursorUtil store;
    public List adLoading;
    public TypedHolder timer;

    public int retries;

    public TaskBuilder()
    {
    }

    public final DownloadTask build()
    {
        throw new IllegalArgumentException();
    }
}
