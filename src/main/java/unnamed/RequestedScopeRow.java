/*
 * Maps one requested-scope record onto the named columns of its table. Column pairs each column
 * name with its ordinal as key, and PROJECTION lists the names in declaration order, so
 * PROJECTION[c.key] is always c.columnName. toContentValues writes the five data columns and
 * leaves rowid out.
 */
package unnamed;

import android.content.ContentValues;

/**
 * A requested scope, one row of the "RequestedScope" table, pointing at its access and refresh
 * token rows.
 */
public final class RequestedScopeRow extends StoredRecord {

    public enum Column {
        ROW_ID("rowid"),
        SCOPE("scope"),
        APP_FAMILY_ID("appFamilyId"),
        DIRECTED_ID("directedId"),
        AUTHORIZATION_ACCESS_TOKEN_ID("authorizationAccessTokenId"),
        AUTHORIZATION_REFRESH_TOKEN_ID("authorizationRefreshTokenId");

        public final String columnName;
        public final int key;

        Column(final String columnName) {
            this.columnName = columnName;
            // Reordering the constants shifts every key and PROJECTION index together; SCOPE is
            // key 1 and PROJECTION[1] is "scope".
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

    public String scope;
    public String appFamilyId;
    public String directedId;
    public long authorizationAccessTokenId;
    public long authorizationRefreshTokenId;
    /** The row's app family id as getFamilyIds reads it; the table sets it with appFamilyId. */
    public String value;

    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        // Null strings are put as NULL values, and the value field is not part of the map.
        values.put(Column.SCOPE.columnName, this.scope);
        values.put(Column.APP_FAMILY_ID.columnName, this.appFamilyId);
        values.put(Column.DIRECTED_ID.columnName, this.directedId);
        // Unset ids go in as 0, the long default.
        values.put(Column.AUTHORIZATION_ACCESS_TOKEN_ID.columnName, Long.valueOf(this.authorizationAccessTokenId));
        values.put(Column.AUTHORIZATION_REFRESH_TOKEN_ID.columnName, Long.valueOf(this.authorizationRefreshTokenId));
        return values;
    }
}
