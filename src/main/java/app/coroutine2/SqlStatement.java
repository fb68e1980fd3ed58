package app.coroutine2;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A Room query with its bound arguments: acquired with the number of placeholders and the SQL,
 * bound by 1-based index, run through DbUtil.query or a loader, then released.
 */
public final class SqlStatement implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] args;

    private SqlStatement(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static SqlStatement acquire(int argCount, String sql) {
        return new SqlStatement(argCount, sql);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Drops the bound arguments; the statement is not used again. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return args.length;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }
}
