/*
 * Maps rows of the RequestedScope table to RequestedScopeRow objects for the Database base class.
 * The first getInstance call builds the single shared instance from DatabaseHelper's database.
 * Each parsed row carries its scope, app family id, directed id and the ids of its access and
 * refresh tokens.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class RequestedScopeTable extends Database
{
    /**
     * Assigned in the static block below from the same source as columns.
     */
    public static final String[] projection;
    /** The same column list as projection, under the name ProfileUtils reads. */
    public static final String[] columns = RequestedScopeRow.PROJECTION;
    public static RequestedScopeTable instance;
    
    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore the
     * context.
     */
    public static synchronized RequestedScopeTable getInstance(final Context context) {
        if (RequestedScopeTable.instance == null) {
            RequestedScopeTable.instance = new RequestedScopeTable(DatabaseHelper.getDatabase(context));
        }
        return RequestedScopeTable.instance;
    }
    
    @Override
    public final String getTableName() {
        return "RequestedScope";
    }
    
    @Override
    public final String getName() {
        return "w";
    }
    
    @Override
    public final String[] getProjection() {
        return RequestedScopeTable.projection;
    }
    
    public RequestedScopeTable(final SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }
    
    @Override
    public final StoredRecord parseCursor(final Cursor cursor) {
        StoredRecord storedRecord = null;
        // An empty cursor returns null before any column lookup.
        if (cursor.getCount() == 0) {
            return storedRecord;
        }
        try {
            final RequestedScopeRow requestedScopeRow = new RequestedScopeRow();
            // Values come from the cursor's current row, so the caller must have moved it onto a
            // row; a failed read is caught below.
            requestedScopeRow.rowId = cursor.getLong(this.getColumnIndex(RequestedScopeRow.Column.ROW_ID.columnName, cursor));
            requestedScopeRow.scope = cursor.getString(this.getColumnIndex(RequestedScopeRow.Column.SCOPE.columnName, cursor));
            requestedScopeRow.appFamilyId = cursor.getString(this.getColumnIndex(RequestedScopeRow.Column.APP_FAMILY_ID.columnName, cursor));
            // value mirrors appFamilyId, so both fields hold the same string after parsing.
            requestedScopeRow.value = requestedScopeRow.appFamilyId;
            requestedScopeRow.directedId = cursor.getString(this.getColumnIndex(RequestedScopeRow.Column.DIRECTED_ID.columnName, cursor));
            // Token references are stored as numeric ids of rows in the token storage, read as
            // longs.
            requestedScopeRow.authorizationAccessTokenId = cursor.getLong(this.getColumnIndex(RequestedScopeRow.Column.AUTHORIZATION_ACCESS_TOKEN_ID.columnName, cursor));
            requestedScopeRow.authorizationRefreshTokenId = cursor.getLong(this.getColumnIndex(RequestedScopeRow.Column.AUTHORIZATION_REFRESH_TOKEN_ID.columnName, cursor));
            storedRecord = requestedScopeRow;
        }
        catch (Exception ex) {
            ex.getMessage();
            storedRecord = null;
        }
        return storedRecord;
    }
    
    static {
        projection = RequestedScopeRow.PROJECTION;
    }
}
