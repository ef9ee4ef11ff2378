/*
 * Forwards each SqlBinder call to the wrapped SQLiteProgram, so binding and closing act directly
 * on that statement.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteProgramBinder implements SqlBinder {
    public final SQLiteProgram statement;

    public SQLiteProgramBinder(SQLiteProgram statement) {
        // A null statement fails here with NullPointerException, not at the first bind.
        statement.getClass();
        this.statement = statement;
    }

    @Override
    public final void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public final void close() {
        statement.close();
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public final void bindString(int index, String value) {
        // A null string throws NullPointerException here; bindBlob makes no such check.
        value.getClass();
        statement.bindString(index, value);
    }

    @Override
    public final void bindDouble(double value, int index) {
        // The interface takes the value first; it is forwarded in SQLiteProgram's index-then-value
        // order.
        statement.bindDouble(index, value);
    }
}
