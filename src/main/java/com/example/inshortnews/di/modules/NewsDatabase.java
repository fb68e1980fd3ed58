package com.example.inshortnews.di.modules;

import androidx.room.RoomDatabase;

import app.dao.NewsDao;

/**
 * The news database: the news_items table of saved (bookmarked) articles. One shared instance,
 * built by NewsDatabaseProvider.
 */
public abstract class NewsDatabase extends RoomDatabase {
    public static volatile NewsDatabase instance;

    public abstract NewsDao newsDao();

    /** The DAO that the news loaders run their queries through. */
    public final NewsDao getDatabaseWrapper() {
        return newsDao();
    }
}
