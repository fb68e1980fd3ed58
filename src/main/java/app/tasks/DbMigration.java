package app.tasks;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Moves the gallery database from version startVersion to the next one: the tables are created
 * when missing, and each column of the current schema (OpenHelperDelegate) that an older table
 * lacks is added with an empty default, so the rows already stored are kept.
 */
public final class DbMigration extends Migration {
    private static final Pattern COLUMN = Pattern.compile("`(\\w+)` (INTEGER|TEXT|REAL)( NOT NULL)?");

    public DbMigration(int startVersion) {
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        addMissingColumns(db, "images_table", OpenHelperDelegate.CREATE_IMAGES_TABLE);
        addMissingColumns(db, "vault_table", OpenHelperDelegate.CREATE_VAULT_TABLE);
    }

    private static void addMissingColumns(SupportSQLiteDatabase db, String table, String createSql) {
        db.execSQL(createSql);
        Set<String> present = new HashSet<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(nameIndex));
            }
        }
        Matcher matcher = COLUMN.matcher(createSql);
        while (matcher.find()) {
            String name = matcher.group(1);
            if (present.contains(name)) {
                continue;
            }
            String type = matcher.group(2);
            String defaultValue = "TEXT".equals(type) ? "''" : "0";
            db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + name + "` " + type
                    + (matcher.group(3) != null ? " NOT NULL" : "") + " DEFAULT " + defaultValue);
        }
    }
}
