/*
 * Declares the operation set of a database handle: transactions, version and size settings, cursor
 * queries, row writes, raw SQL execution, connection options and statement compilation. Queries
 * take either raw SQL with bind arguments or a SqliteQuery. Closing comes from Closeable.
 */
package app.database.sqlite;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

public interface SupportDatabase extends Closeable {

    void beginTransaction();

    void beginTransactionNonExclusive();

    /**
     * The listener variants take a platform SQLiteTransactionListener, whose callbacks report the
     * begin, commit and rollback of the transaction.
     */
    void beginTransactionWithListener(@NonNull SQLiteTransactionListener transactionListener);

    void beginTransactionWithListenerNonExclusive(
            @NonNull SQLiteTransactionListener transactionListener);

    void beginTransactionWithListenerReadOnly(
            @NonNull SQLiteTransactionListener transactionListener);

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean yieldIfContendedSafely();

    boolean yieldIfContendedSafely(long sleepAfterYieldDelay);

    int getVersion();

    void setVersion(int version);

    long getMaximumSize();

    long setMaximumSize(long numBytes);

    long getPageSize();

    void setPageSize(long numBytes);

    @NonNull
    Cursor query(@NonNull String query);

    @NonNull
    Cursor query(@NonNull String query, @NonNull Object[] bindArgs);

    /**
     * The SqliteQuery supplies both the SQL text and, through bindTo, its argument values, so no
     * separate bind array is passed here.
     */
    @NonNull
    Cursor query(@NonNull SqliteQuery query);

    @NonNull
    Cursor query(@NonNull SqliteQuery query, @Nullable CancellationSignal cancellationSignal);

    long insert(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values)
            throws SQLException;

    /**
     * whereClause and whereArgs are nullable here and in update, while execSqlWithArgs requires a
     * non-null argument array.
     */
    int delete(@NonNull String table, @Nullable String whereClause, @Nullable Object[] whereArgs);

    int update(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values,
               @Nullable String whereClause, @Nullable Object[] whereArgs);

    void execSql(@NonNull String sql) throws SQLException;

    void execSqlWithArgs(@NonNull String sql, @NonNull Object[] bindArgs) throws SQLException;

    /**
     * Unlike execSqlWithArgs, this variant accepts a null argument array and declares no
     * SQLException.
     */
    void execSqlWithArgsUnchecked(@NonNull String sql, @SuppressLint("ArrayReturn") @Nullable Object[] bindArgs);

    boolean isExecSqlWithArgsUncheckedSupported();

    boolean isReadOnly();

    boolean isOpen();

    boolean needsUpgrade(int newVersion);

    @Nullable
    String getPath();

    void setLocale(@NonNull Locale locale);

    void setMaxSqlCacheSize(int cacheSize);

    void setForeignKeyConstraintsEnabled(boolean enable);

    boolean enableWriteAheadLogging();

    void disableWriteAheadLogging();

    boolean isWriteAheadLoggingEnabled();

    /**
     * Nullable, so callers must handle null as well as an empty list.
     */
    @Nullable
    List<Pair<String, String>> getAttachedDbs();

    boolean isDatabaseIntegrityOk();

    /**
     * The returned SqliteStatement extends SqliteProgram, so values are bound to it by index
     * before one of its execute calls runs.
     */
    @NonNull
    SqliteStatement compileStatement(@NonNull String sql);

    void releaseResources();

}
