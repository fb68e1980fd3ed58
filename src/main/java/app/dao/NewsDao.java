package app.dao;

import com.example.inshortnews.di.modules.NewsDatabase;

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
}
