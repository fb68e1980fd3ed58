package app.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.example.inshortnews.di.modules.NewsDatabase;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.google.gson.Gson;

import java.util.List;

import app.coroutine2.SqlStatement;
import app.playback.ProcessedTextLoader;

/**
 * Access to the news database's news_items table: the loaders run their queries on primary (the
 * database) with the list converters in secondary.
 */
public final class NewsDao {
    public final NewsDatabase primary;
    public final Object secondary;

    public NewsDao(NewsDatabase database, Object converters) {
        this.primary = database;
        this.secondary = converters;
    }

    /** The saved (bookmarked) articles, in the order they were saved. */
    @SuppressWarnings("unchecked")
    public final List<ProcessedText> getDownloadedNews() {
        SqlStatement statement = SqlStatement.acquire(0, "SELECT * FROM news_items ORDER BY id");
        return (List<ProcessedText>) new ProcessedTextLoader(this, statement, 0).call();
    }

    /** Saves an article as a bookmark; an earlier saved copy of it (same server id) is replaced. */
    public final void saveNews(ProcessedText item) {
        deleteNews(item.get_id());
        Gson gson = new Gson();
        ContentValues row = new ContentValues();
        row.put("hasAds", 0);
        row.put("isNativeAdGotFailed", 0);
        row.put("isBookMarked", 1);
        row.put("_id", item.get_id());
        row.put("hashId", item.getHashId());
        row.put("title", item.getTitle());
        row.put("subtitle", item.getSubtitle());
        row.put("authorName", item.getAuthorName());
        row.put("content", item.getContent());
        row.put("sourceUrl", item.getSourceUrl());
        row.put("sourceName", item.getSourceName());
        row.put("imageUrl", item.getImageUrl());
        row.put("shortenedUrl", item.getShortenedUrl());
        row.put("categoryNames", gson.toJson(item.getCategoryNames()));
        row.put("relevancyTags", gson.toJson(item.getRelevancyTags()));
        row.put("language", item.getLanguage());
        row.put("countryCode", item.getCountryCode());
        row.put("processedText", item.getProcessedText());
        row.put("newsCategory", item.getNewsCategory());
        row.put("createdAt", item.getCreatedAt());
        row.put("updatedAt", item.getUpdatedAt());
        primary.getOpenHelper().getWritableDatabase().insert("news_items", SQLiteDatabase.CONFLICT_REPLACE, row);
    }

    /** Flips a saved article's bookmark off: its row goes (an article that is not saved has none). */
    public final void toggleBookmark(String id) {
        deleteNews(id);
    }

    /** Removes the saved article with this server id. */
    public final void deleteNews(String id) {
        primary.getOpenHelper().getWritableDatabase().delete("news_items", "_id = ?", new Object[]{id});
    }
}
