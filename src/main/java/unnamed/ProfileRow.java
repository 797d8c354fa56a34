/*
 * Maps a profile onto the Profile table. The Column enum fixes the column names and their order,
 * PROJECTION lists them for queries and table creation, and toContentValues builds the row to
 * insert.
 */
package unnamed;

import android.content.ContentValues;

import java.util.Date;

/**
 * A stored profile, one row of the "Profile" table. expirationTime is milliseconds.
 */
public final class ProfileRow extends StoredRecord {

    public enum Column {
        ID("rowid"),
        APP_ID("appId"),
        EXPIRATION_TIME("expirationTime"),
        DATA("data");

        public final String columnName;
        public final int key;

        Column(final String columnName) {
            this.columnName = columnName;
            // key equals the ordinal, so it is the column's index in PROJECTION; for example, DATA
            // has key 3 and is PROJECTION[3].
            this.key = ordinal();
        }
    }

    public static final String[] PROJECTION = columnNames();

    private static String[] columnNames() {
        final Column[] values = Column.values();
        final String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].columnName;
        }
        return names;
    }

    public String appId;
    public long expirationTime;
    public String data;

    public ProfileRow() {
    }

    public ProfileRow(final String appId, final String data) {
        this.appId = appId;
        this.data = data;
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        // rowid is not put because SQLite assigns it, and Database.insert stores the returned id
        // on the record.
        values.put(Column.APP_ID.columnName, this.appId);
        // The millisecond value is stored as ISO text, so the default 0 becomes
        // "1970-01-01T00:00:00.000Z".
        values.put(Column.EXPIRATION_TIME.columnName, DateUtil.toIso(new Date(this.expirationTime)));
        values.put(Column.DATA.columnName, this.data);
        return values;
    }
}
