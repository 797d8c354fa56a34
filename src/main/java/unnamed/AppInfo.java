/*
 * Holds one registered app's fields and turns them into ContentValues keyed by the Column names.
 * COLUMNS lists the same names in declaration order, so a column's key is also the index of its
 * name in COLUMNS, as a query's projection would need.
 */
package unnamed;

import android.content.ContentValues;

import org.json.JSONObject;

import java.util.Set;

/**
 * A registered app, one row of the "AppInfo" table.
 */
public final class AppInfo extends DatabaseObject {

    public enum Column {
        ROW_ID("rowid"),
        APP_FAMILY_ID("appFamilyId"),
        APP_VARIANT_ID("appVariantId"),
        PACKAGE_NAME("packageName"),
        ALLOWED_SCOPES("allowedScopes"),
        GRANTED_PERMISSIONS("grantedPermissions"),
        CLIENT_ID("clientId"),
        AUTHZ_HOST("authzHost"),
        EXCHANGE_HOST("exchangeHost"),
        PAYLOAD("payload");

        public final String columnName;
        public final int key;

        /**
         * key is the ordinal, so ROW_ID is 0 and PAYLOAD is 9. Reordering the constants changes
         * the keys and the order of COLUMNS together.
         */
        Column(final String columnName) {
            this.columnName = columnName;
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

    public String appFamilyId;
    public String appVariantId;
    public String packageName;
    public Set<String> allowedScopes;
    public Set<String> grantedPermissions;
    public String clientId;
    public String authzHost;
    public String exchangeHost;
    public JSONObject payload;

    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(Column.APP_FAMILY_ID.columnName, this.appFamilyId);
        values.put(Column.APP_VARIANT_ID.columnName, this.appVariantId);
        values.put(Column.PACKAGE_NAME.columnName, this.packageName);
        values.put(Column.ALLOWED_SCOPES.columnName, DatabaseHelper.joinSet(this.allowedScopes));
        values.put(Column.GRANTED_PERMISSIONS.columnName, DatabaseHelper.joinSet(this.grantedPermissions));
        values.put(Column.CLIENT_ID.columnName, this.clientId);
        values.put(Column.AUTHZ_HOST.columnName, this.authzHost);
        values.put(Column.EXCHANGE_HOST.columnName, this.exchangeHost);
        values.put(Column.PAYLOAD.columnName, this.payload == null ? null : this.payload.toString());
        return values;
    }
}
