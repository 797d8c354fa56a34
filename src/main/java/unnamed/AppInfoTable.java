/*
 * Maps rows of the "AppInfo" table to AppInfo objects on top of Database, which holds the database
 * given to the constructor and resolves column names to indexes. fromCursor reads each column by
 * name from the cursor's current row, turns the scope and permission strings into sets with
 * DatabaseHelper.parseSet, and turns the payload into JSON. A payload that fails to parse leaves
 * payload unset, and any other failure returns null.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoTable extends Database {
    public static AppInfoTable instance;
    /**
     * The same array object as AppInfo.COLUMNS, so getColumns hands out the shared array.
     */
    public static final String[] columns = AppInfo.COLUMNS;

    @Override
    public final String getTableName() {
        return "AppInfo";
    }

    @Override
    public final String getTypeName() {
        return "s";
    }

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final DatabaseObject fromCursor(Cursor cursor) {
        // An empty cursor returns null before any column is read.
        if (cursor.getCount() == 0) {
            return null;
        }

        try {
            AppInfo appInfo = new AppInfo();
            appInfo.rowId = cursor.getLong(getColumnIndex(AppInfo.Column.ROW_ID.columnName, cursor));
            appInfo.appFamilyId = cursor.getString(getColumnIndex(AppInfo.Column.APP_FAMILY_ID.columnName, cursor));
            appInfo.appVariantId = cursor.getString(getColumnIndex(AppInfo.Column.APP_VARIANT_ID.columnName, cursor));
            appInfo.packageName = cursor.getString(getColumnIndex(AppInfo.Column.PACKAGE_NAME.columnName, cursor));
            appInfo.allowedScopes = DatabaseHelper.parseSet(cursor.getString(getColumnIndex(AppInfo.Column.ALLOWED_SCOPES.columnName, cursor)));
            appInfo.grantedPermissions = DatabaseHelper.parseSet(cursor.getString(getColumnIndex(AppInfo.Column.GRANTED_PERMISSIONS.columnName, cursor)));
            appInfo.clientId = cursor.getString(getColumnIndex(AppInfo.Column.CLIENT_ID.columnName, cursor));
            appInfo.authzHost = cursor.getString(getColumnIndex(AppInfo.Column.AUTHZ_HOST.columnName, cursor));
            appInfo.exchangeHost = cursor.getString(getColumnIndex(AppInfo.Column.EXCHANGE_HOST.columnName, cursor));
            String payloadStr = cursor.getString(getColumnIndex(AppInfo.Column.PAYLOAD.columnName, cursor));
            // The payload is parsed in its own try so that bad JSON still returns the rest of the
            // row.
            try {
                appInfo.payload = new JSONObject(payloadStr);
            } catch (JSONException jse) {
                //This is a nonfatal error.
                boolean debug = Log2.debugEnabled;
            }

            return appInfo;
        } catch (Exception exception) {
            exception.getMessage();
            boolean debug = Log2.debugEnabled;
        }
        return null;
    }

    public AppInfoTable(SQLiteDatabase db) {
        super(db);
    }
}
