/*
 * Declares index-based binding of blob, double, long, null and string values to a compiled
 * program, plus clearing them; closing comes from Closeable.
 */
package app.database.sqlite;

import androidx.annotation.NonNull;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindBlob(int index, @NonNull byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, @NonNull String value);
    void clearBindings();
}
