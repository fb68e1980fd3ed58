package app.animation;

import com.google.gson.reflect.TypeToken;
import com.selvenor.common.GsonKt;

import java.util.List;

/**
 * The news database's list-column converters (NewsDao.secondary): a list column holds its strings
 * as a JSON array.
 */
public final class ItemKeyFactory {

    /** The strings of a list column; null for a null column. */
    public static List<String> parseList(String json) {
        if (json == null) {
            return null;
        }
        return GsonKt.getGson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
