package app.animation;

import com.google.gson.reflect.TypeToken;
import com.selvenor.common.GsonKt;

import java.util.List;

/**
 * The news database's list-column converters (NewsDao.secondary): a list column holds its strings
 * as a JSON array.
 */
public final class ItemKeyFactory {

    /** The news reel's page for an article. */
    public static app.image.ReelFragment create(com.example.inshortnews.features.languageselection.alleria.models.ProcessedText article) {
        app.image.ReelFragment page = new app.image.ReelFragment();
        page.newsItem = article;
        return page;
    }

    /** The bookmark tab's page for a saved article (the same page). */
    public static app.image.ReelFragment generateReelId(com.example.inshortnews.features.languageselection.alleria.models.ProcessedText article) {
        return create(article);
    }

    /** The strings of a list column; null for a null column. */
    public static List<String> parseList(String json) {
        if (json == null) {
            return null;
        }
        return GsonKt.getGson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
