/*
 * Adds execution to a bindable program, returning nothing, an int, a long or a nullable String.
 */
package app.database.sqlite;

import androidx.annotation.Nullable;

public interface SqliteStatement extends SqliteProgram {
    int executeUpdateDelete();

    void execute();

    long executeInsert();

    long simpleQueryForLong();

    @Nullable String simpleQueryForString();

}
