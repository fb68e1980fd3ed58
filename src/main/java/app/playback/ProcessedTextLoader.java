/*
 * Runs one prepared Room query against the news database and maps the rows it returns into
 * ProcessedText objects, either as a list or as a single item, depending on mode. The constructor
 * only stores the DAO, the statement and the mode, and all the work happens in call. call looks up
 * every column index by name, converts each row field by field, and in a finally block closes the
 * cursor and releases the statement. The DAO supplies the database to query through primary.
 * Through secondary it supplies the object that is null-checked before each JSON column is
 * decoded.
 */
package app.playback;

import android.database.Cursor;

import com.selvenor.common.GsonKt;
import com.selvenor.model.AdInListDataModel;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.animation.ItemKeyFactory;
import app.dao.NewsDao;
import app.coroutine2.SqlStatement;
import androidx.room.RoomDatabase;
import app.loader.DbUtil;
import androidx.room.util.CursorUtil;

/**
 * The Callable is raw, so call returns Object: an ArrayList of ProcessedText when mode is 0, and
 * otherwise a single ProcessedText or null. Callers must cast the result to match.
 */
public final class ProcessedTextLoader implements Callable {
    /**
     * The field is final and read once at the start of call, so a given instance always produces
     * the same result shape.
     */
    public final int mode;
    /**
     * primary is cast to RoomDatabase to run the query, and secondary is cast to ItemKeyFactory
     * and null-checked before each JSON column is decoded.
     */
    public final NewsDao database;
    /**
     * call releases this statement in its finally block, whether the mapping succeeds or throws,
     * so after call returns the statement is finished with.
     */
    public final SqlStatement query;

    /**
     * Only stores the arguments; no query runs until call.
     */
    public ProcessedTextLoader(NewsDao newsDatabase_Impl, SqlStatement roomSQLiteQuery, int i) {
        this.mode = i;
        this.database = newsDatabase_Impl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Exceptions are not caught here. A missing column, a failed JSON decode or a failed cast
     * propagates to the caller after the cursor is closed and the statement released.
     */
    @Override
    public final Object call() {
        // Copies the fields into locals before the switch, so both branches work from the same
        // values.
        int i = this.mode;
        // Only the single-row branch uses this. It starts as null, so a NULL updatedAt column
        // leaves it null without any else branch.
        String updatedAt = null;
        SqlStatement roomSQLiteQuery = this.query;
        NewsDao newsDatabase_Impl = this.database;
        // mode 0 loads every matching row, any other mode only the first one
        switch (i) {
            // Builds the full list; an empty result set gives an empty list, not null.
            case 0: {
                // Declared outside the loop, but both branches of the if below assign it for every
                // row, so no row carries over the previous row's value.
                Boolean important = null;
                // Runs the statement on the DAO's primary database. The try that follows
                // guarantees the cursor is closed even if a column lookup throws.
                Cursor cursor = DbUtil.query((RoomDatabase) newsDatabase_Impl.primary, roomSQLiteQuery);
                try {
                    // Every index is looked up by name before any row is read. A missing column
                    // therefore throws at once, and the mapping does not depend on the column
                    // order of the SELECT.
                    int hasAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasAds");
                    int isNativeAdGotFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNativeAdGotFailed");
                    int isBookMarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookMarked");
                    int adInListDataModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adInListDataModel");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // This underscore column is separate from id: id is read as a long, while _id
                    // is read as a nullable string.
                    int rawIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int hashIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashId");
                    int oldHashIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oldHashId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int sourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
                    int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceName");
                    int importantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "important");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int shortenedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortenedUrl");
                    int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int categoryNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryNames");
                    int relevancyTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relevancyTags");
                    int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    int totalTokensUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalTokensUsed");
                    int processedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "processedText");
                    int newsCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsCategory");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Sized to the row count up front, so for 3 rows the backing array starts with
                    // a capacity of 3 and never has to grow.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0, and the loop stops once it has moved past the last row.
                    while (cursor.moveToNext()) {
                        // These three flags are read with no null check and become plain booleans:
                        // 0 gives false, and any other integer, such as 1 or 2, gives true.
                        boolean hasAds = cursor.getInt(hasAdsIndex) != 0;
                        boolean isNativeAdGotFailed = cursor.getInt(isNativeAdGotFailedIndex) != 0;
                        boolean isBookMarked = cursor.getInt(isBookMarkedIndex) != 0;
                        String adInListDataModelJson = cursor.isNull(adInListDataModelIndex) ? null : cursor.getString(adInListDataModelIndex);
                        ((ItemKeyFactory) newsDatabase_Impl.secondary).getClass();
                        // The getClass call just above throws NullPointerException if secondary is
                        // null. The JSON is then decoded with the shared Gson instance, and a NULL
                        // column yields a null model, because Gson returns null for null input.
                        AdInListDataModel adInListDataModel = (AdInListDataModel) GsonKt.getGson().fromJson(adInListDataModelJson, AdInListDataModel.class);
                        // Like the three flags, id is read with no null check.
                        long id = cursor.getLong(idIndex);
                        String rawId = cursor.isNull(rawIdIndex) ? null : cursor.getString(rawIdIndex);
                        String hashId = cursor.isNull(hashIdIndex) ? null : cursor.getString(hashIdIndex);
                        String oldHashId = cursor.isNull(oldHashIdIndex) ? null : cursor.getString(oldHashIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                        String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String sourceUrl = cursor.isNull(sourceUrlIndex) ? null : cursor.getString(sourceUrlIndex);
                        String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                        // The value is kept as a three-state Boolean: NULL stays null, 0 becomes
                        // FALSE, and 7 becomes TRUE.
                        Integer importantValue = cursor.isNull(importantIndex) ? null : Integer.valueOf(cursor.getInt(importantIndex));
                        if (importantValue == null) {
                            important = null;
                        } else {
                            important = Boolean.valueOf(importantValue.intValue() != 0);
                        }
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String shortenedUrl = cursor.isNull(shortenedUrlIndex) ? null : cursor.getString(shortenedUrlIndex);
                        // A NULL score stays null instead of turning into 0, so callers can tell a
                        // missing score from a zero score.
                        Integer score = cursor.isNull(scoreIndex) ? null : Integer.valueOf(cursor.getInt(scoreIndex));
                        String categoryNamesJson = cursor.isNull(categoryNamesIndex) ? null : cursor.getString(categoryNamesIndex);
                        ((ItemKeyFactory) newsDatabase_Impl.secondary).getClass();
                        // parseList is static. The instance taken from secondary is only
                        // null-checked on the line above and is not passed to the call.
                        List categoryNames = ItemKeyFactory.parseList(categoryNamesJson);
                        String relevancyTagsJson = cursor.isNull(relevancyTagsIndex) ? null : cursor.getString(relevancyTagsIndex);
                        ((ItemKeyFactory) newsDatabase_Impl.secondary).getClass();
                        List relevancyTags = ItemKeyFactory.parseList(relevancyTagsJson);
                        String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                        String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                        // The value stays null when the column is NULL.
                        Integer totalTokensUsed = cursor.isNull(totalTokensUsedIndex) ? null : Integer.valueOf(cursor.getInt(totalTokensUsedIndex));
                        String processedText = cursor.isNull(processedTextIndex) ? null : cursor.getString(processedTextIndex);
                        String newsCategory = cursor.isNull(newsCategoryIndex) ? null : cursor.getString(newsCategoryIndex);
                        // Converted to the same three-state Boolean as important, but inline in
                        // the constructor call below.
                        Integer isActiveValue = cursor.isNull(isActiveIndex) ? null : Integer.valueOf(cursor.getInt(isActiveIndex));
                        // The arguments are positional and many of them are Strings, so their
                        // order must match the ProcessedText constructor exactly; swapping two of
                        // them would still compile and silently mix up fields. createdAt and
                        // updatedAt are read inline here.
                        arrayList.add(new ProcessedText(hasAds, isNativeAdGotFailed, isBookMarked, adInListDataModel, id, rawId, hashId, oldHashId, title, subtitle, authorName, content, sourceUrl, sourceName, important, imageUrl, shortenedUrl, score, categoryNames, relevancyTags, language, countryCode, totalTokensUsed, processedText, newsCategory, isActiveValue == null ? null : Boolean.valueOf(isActiveValue.intValue() != 0), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex)));
                    }
                    // The return value is computed before the finally block runs, so the list is
                    // complete even though the cursor is closed afterwards.
                    return arrayList;
                } finally {
                    // On both a normal return and an exception, the cursor is closed first and the
                    // statement released after it.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
            // Any mode other than 0 comes here, for example 1 or -1, and at most one row is
            // mapped.
            default: {
                // Stays null when the query returns no rows, and that null is what the caller
                // receives.
                Object result = null;
                // Runs the same kind of query as the list branch; the two branches differ only in
                // how many rows they map.
                Cursor cursor = DbUtil.query((RoomDatabase) newsDatabase_Impl.primary, roomSQLiteQuery);
                try {
                    // These lookups repeat the list branch and must be kept in step with it
                    // whenever a column is added or renamed.
                    int hasAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasAds");
                    int isNativeAdGotFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNativeAdGotFailed");
                    int isBookMarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookMarked");
                    int adInListDataModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adInListDataModel");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int rawIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int hashIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashId");
                    int oldHashIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oldHashId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int sourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
                    int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceName");
                    int importantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "important");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int shortenedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortenedUrl");
                    int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int categoryNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryNames");
                    int relevancyTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relevancyTags");
                    int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    int totalTokensUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalTokensUsed");
                    int processedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "processedText");
                    int newsCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsCategory");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // moveToFirst returns false for an empty result, which leaves result null. Any
                    // rows after the first are ignored, so a query matching 3 rows still returns
                    // only row 0.
                    if (cursor.moveToFirst()) {
                        boolean hasAds = cursor.getInt(hasAdsIndex) != 0;
                        boolean isNativeAdGotFailed = cursor.getInt(isNativeAdGotFailedIndex) != 0;
                        boolean isBookMarked = cursor.getInt(isBookMarkedIndex) != 0;
                        String adInListDataModelJson = cursor.isNull(adInListDataModelIndex) ? null : cursor.getString(adInListDataModelIndex);
                        ((ItemKeyFactory) newsDatabase_Impl.secondary).getClass();
                        // As in the list branch, a NULL JSON column decodes to a null model.
                        AdInListDataModel adInListDataModel = (AdInListDataModel) GsonKt.getGson().fromJson(adInListDataModelJson, AdInListDataModel.class);
                        long id = cursor.getLong(idIndex);
                        String rawId = cursor.isNull(rawIdIndex) ? null : cursor.getString(rawIdIndex);
                        String hashId = cursor.isNull(hashIdIndex) ? null : cursor.getString(hashIdIndex);
                        String oldHashId = cursor.isNull(oldHashIdIndex) ? null : cursor.getString(oldHashIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                        String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String sourceUrl = cursor.isNull(sourceUrlIndex) ? null : cursor.getString(sourceUrlIndex);
                        String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                        Integer importantValue = cursor.isNull(importantIndex) ? null : Integer.valueOf(cursor.getInt(importantIndex));
                        // Uses the same three-state mapping as the list branch, written as a
                        // single expression.
                        Boolean important = importantValue == null ? null : Boolean.valueOf(importantValue.intValue() != 0);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String shortenedUrl = cursor.isNull(shortenedUrlIndex) ? null : cursor.getString(shortenedUrlIndex);
                        Integer score = cursor.isNull(scoreIndex) ? null : Integer.valueOf(cursor.getInt(scoreIndex));
                        String categoryNamesJson = cursor.isNull(categoryNamesIndex) ? null : cursor.getString(categoryNamesIndex);
                        ((ItemKeyFactory) newsDatabase_Impl.secondary).getClass();
                        List categoryNames = ItemKeyFactory.parseList(categoryNamesJson);
                        String relevancyTagsJson = cursor.isNull(relevancyTagsIndex) ? null : cursor.getString(relevancyTagsIndex);
                        ((ItemKeyFactory) newsDatabase_Impl.secondary).getClass();
                        List relevancyTags = ItemKeyFactory.parseList(relevancyTagsJson);
                        String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                        String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                        Integer totalTokensUsed = cursor.isNull(totalTokensUsedIndex) ? null : Integer.valueOf(cursor.getInt(totalTokensUsedIndex));
                        String processedText = cursor.isNull(processedTextIndex) ? null : cursor.getString(processedTextIndex);
                        String newsCategory = cursor.isNull(newsCategoryIndex) ? null : cursor.getString(newsCategoryIndex);
                        Integer isActiveValue = cursor.isNull(isActiveIndex) ? null : Integer.valueOf(cursor.getInt(isActiveIndex));
                        // The mapping is the same as for important: NULL stays null and any
                        // nonzero value is TRUE.
                        Boolean isActive = isActiveValue == null ? null : Boolean.valueOf(isActiveValue.intValue() != 0);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        // Writes to the variable declared before the switch, which is already
                        // null, so a NULL column needs no else branch.
                        if (!cursor.isNull(updatedAtIndex)) {
                            updatedAt = cursor.getString(updatedAtIndex);
                        }
                        // The argument order matches the list branch and the constructor, and must
                        // be changed in both places together.
                        result = new ProcessedText(hasAds, isNativeAdGotFailed, isBookMarked, adInListDataModel, id, rawId, hashId, oldHashId, title, subtitle, authorName, content, sourceUrl, sourceName, important, imageUrl, shortenedUrl, score, categoryNames, relevancyTags, language, countryCode, totalTokensUsed, processedText, newsCategory, isActive, createdAt, updatedAt);
                    }
                    // The return value is computed before the finally block runs, so the mapped
                    // object is already complete when the cursor closes.
                    return result;
                } finally {
                    cursor.close();
                    // Released even when no row was found or the mapping threw, just as in the
                    // list branch.
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}
