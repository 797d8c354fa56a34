package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Base of the tables kept in {@link #database}. A table names itself with either getTypeName or
 * getName, lists its columns with either getColumns or getProjection, and maps a row with either
 * fromCursor or parseCursor; the base class reads through getName, getProjection and parseCursor,
 * which fall back to the other form.
 */
public abstract class Database implements DefaultParamUtils {
    public final SQLiteDatabase database;

    public Database(final SQLiteDatabase database) {
        this.database = database;
    }

    public abstract String getTableName();

    /** The short type name of the table; read from the name. */
    public String getTypeName() {
        return null;
    }

    public String getName() {
        return getTypeName();
    }

    /** The column names of the table; read from the name. */
    public String[] getColumns() {
        return null;
    }

    public String[] getProjection() {
        return getColumns();
    }

    /** Maps the cursor's current row; read from the name. */
    public DatabaseObject fromCursor(final Cursor cursor) {
        return null;
    }

    public StoredRecord parseCursor(final Cursor cursor) {
        return fromCursor(cursor);
    }

    /** The index of the named column in the cursor; throws when the column is missing. */
    public final int getColumnIndex(final String columnName, final Cursor cursor) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    /** Read from the name: the database is opened by {@link DatabaseHelper}, so this only checks it. */
    @Override
    public final void open() {
        if (this.database == null || !this.database.isOpen()) {
            throw new IllegalStateException("Database is not open: " + getTableName());
        }
    }

    /** Inserts the record's values and stores the new row id on it; returns that id (-1 on failure). */
    @Override
    public final long insert(final StoredRecord record) {
        final ContentValues values = record.toContentValues();
        final long rowId = this.database.insert(getTableName(), null, values);
        record.rowId = rowId;
        return rowId;
    }

    /**
     * Returns every row whose columns equal the given values (keys and values pair by index), each
     * mapped with parseCursor. Values are passed as selection arguments.
     */
    public final ArrayList query(final String[] keys, final String[] values) {
        final StringBuilder selection = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                selection.append(" AND ");
            }
            selection.append(keys[i]).append(" = ?");
        }
        final ArrayList<StoredRecord> result = new ArrayList<>();
        final Cursor cursor = this.database.query(getTableName(), getProjection(), keys.length == 0 ? null : selection.toString(), values, null, null, null);
        try {
            while (cursor.moveToNext()) {
                final StoredRecord record = parseCursor(cursor);
                if (record != null) {
                    result.add(record);
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
