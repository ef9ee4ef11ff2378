/*
 * Declares an AutoCloseable SQL cursor with index-based bind methods for parameters, typed getters
 * and isNull for columns, moveToNext to step through rows, and reset.
 */
package unnamed;

public interface SqlCursor extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindNull(int index);

    /**
     * Unlike the other bind methods, this one takes the value before the index.
     */
    void bindString(String value, int index);

    int getColumnCount();

    String getColumnName(int index);

    byte[] getBlob(int index);

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    boolean moveToNext();

    void reset();
}
