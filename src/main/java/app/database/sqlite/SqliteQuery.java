package app.database.sqlite;

import androidx.annotation.NonNull;

/**
 * getArgCount is expected to equal the number of values that bindTo places on the program.
 */
public interface SqliteQuery {
    /**
     * @return The SQL statement of this query.
     */
    @NonNull
    String getSql();

    /**
     * Binds the arguments of this query to the given program.
     *
     * @param statement The object to which you can bind values.
     */
    void bindTo(@NonNull SqliteProgram statement);

    /**
     * @return The argument count for this statement.
     */
    int getArgCount();
}
