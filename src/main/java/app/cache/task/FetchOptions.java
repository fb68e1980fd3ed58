/*
 * Fetch settings compared by value; equals and hashCode use the two cache flags, priority and
 * name, and ignore headers and tags.
 */
package app.cache.task;

import java.util.Map;

public final class FetchOptions {

  public final int priority;
  public final boolean isMemoryCache;
  public final boolean isDiskCache;

  public final String name;

  public final Map headers;

  public final String[] tags;

  public FetchOptions(
      boolean isMemoryCache,
      boolean isDiskCache,
      int priority,
      String name,
      Map headers,
      String[] tags
  ) {
    this.isMemoryCache = isMemoryCache;
    this.isDiskCache = isDiskCache;
    this.priority = priority;
    this.name = name;
    this.headers = headers;
    this.tags = tags;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o != null) {
      if (FetchOptions.class == o.getClass()) {
        FetchOptions that = (FetchOptions) o;

        if (this.isMemoryCache != that.isMemoryCache) return false;
        if (this.isDiskCache != that.isDiskCache) return false;
        if (this.priority != that.priority) return false;

        // name must be non-null here and in hashCode, or a NullPointerException is thrown.
        return this.name.equals(that.name);
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // A 31-multiplier fold: memory true, disk false and priority 2 give 963, and the final result
    // is then 29853 plus name's hash.
    int result = this.isMemoryCache ? 1 : 0;
    result = 31 * result + (this.isDiskCache ? 1 : 0);
    result = 31 * result + this.priority;
    result = 31 * result + this.name.hashCode();

    return result;
  }
}
