/*
 * Holds a key string and a raw map of headers.
 */
package app.index;

import java.util.HashMap;

public final class IndexEntry {

    public String key;
    public HashMap headers;
}
