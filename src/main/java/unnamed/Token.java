/*
 * Base of a stored token row whose kind is fixed by the subclass constructor, as RefreshToken
 * passes REFRESH. Column gives each column name its ordinal as key, COLUMNS lists the names in
 * that order, and toContentValues turns the fields into one row of values, leaving rowid out.
 * Times are kept as longs in memory and written as ISO text through DateUtil.
 */
package unnamed;

import android.content.ContentValues;

import java.util.Date;

/**
 * A stored authorization token, one row of the "AuthorizationToken" table. Times are milliseconds.
 */
public abstract class Token extends DatabaseObject {

    /** Stored by index in the TYPE column, so the order must not change. */
    public enum TokenType {
        /**
         * ACCESS is stored as 0 and REFRESH as 1.
         */
        ACCESS,
        REFRESH
    }

    public enum Column {
        ID("rowid"),
        APP_FAMILY_ID("appFamilyId"),
        TOKEN("token"),
        CREATION_TIME("creationTime"),
        EXPIRATION_TIME("expirationTime"),
        MISC_DATA("miscData"),
        TYPE("type"),
        DIRECTED_ID("directedId");

        public final String columnName;
        public final int key;

        Column(final String columnName) {
            this.columnName = columnName;
            // So COLUMNS[Column.TOKEN.key] is COLUMNS[2], which is "token".
            this.key = ordinal();
        }
    }

    public static final String[] COLUMNS = columnNames();

    private static String[] columnNames() {
        final Column[] values = Column.values();
        final String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].columnName;
        }
        return names;
    }

    public final TokenType type;
    public String appFamilyId;
    public String token;
    public long creationTime;
    public long expirationTime;
    public byte[] miscData;
    public String directedId;

    public Token(final TokenType type) {
        this.type = type;
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(Column.APP_FAMILY_ID.columnName, this.appFamilyId);
        values.put(Column.TOKEN.columnName, this.token);
        // An unset time of 0 is still converted and stored as the epoch instant, not left empty.
        values.put(Column.CREATION_TIME.columnName, DateUtil.toIso(new Date(this.creationTime)));
        values.put(Column.EXPIRATION_TIME.columnName, DateUtil.toIso(new Date(this.expirationTime)));
        // A null miscData is put as a NULL value.
        values.put(Column.MISC_DATA.columnName, this.miscData);
        values.put(Column.TYPE.columnName, Integer.valueOf(this.type.ordinal()));
        values.put(Column.DIRECTED_ID.columnName, this.directedId);
        return values;
    }
}
