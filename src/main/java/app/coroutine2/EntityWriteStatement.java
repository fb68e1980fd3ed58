package app.coroutine2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One reusable write statement of a DAO (insert, update or delete): subclasses give the SQL
 * (createQuery) and bind an entity's values to its placeholders (bind). handle binds and runs it
 * for one entity and answers the number of rows it changed.
 */
public abstract class EntityWriteStatement extends SharedSQLiteStatement {
    /** The statement's kind as the DAO passes it; the SQL itself comes from createQuery. */
    public final int kind;

    public EntityWriteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    public final int handle(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
