/*
 * Maps rows of the Profile table to ProfileRow objects for the Database base class. The first
 * getInstance call builds the single shared instance from DatabaseHelper's database, and the
 * column list comes from ProfileRow.PROJECTION.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ProfileTable extends Database
{
    public static final String[] projection;
    public static ProfileTable instance;
    
    /**
     * Synchronized so that concurrent first calls build only one instance; the context is used
     * only on the first call.
     */
    public static synchronized ProfileTable getInstance(final Context context) {
        if (ProfileTable.instance == null) {
            ProfileTable.instance = new ProfileTable(DatabaseHelper.getDatabase(context));
        }
        return ProfileTable.instance;
    }
    
    @Override
    public final String getTableName() {
        return "Profile";
    }
    
    @Override
    public final String getName() {
        return "v";
    }
    
    @Override
    public final String[] getProjection() {
        return ProfileTable.projection;
    }
    
    public ProfileTable(final SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }
    
    @Override
    public final StoredRecord parseCursor(final Cursor cursor) {
        StoredRecord storedRecord = null;
        // An empty cursor yields null without reading any column.
        if (cursor.getCount() == 0) {
            return storedRecord;
        }
        try {
            final ProfileRow profileRow = new ProfileRow();
            // Reads the cursor's current row, so the caller must have positioned it; otherwise the
            // read throws and is caught below.
            profileRow.rowId = cursor.getLong(this.getColumnIndex(ProfileRow.Column.ID.columnName, cursor));
            profileRow.appId = cursor.getString(this.getColumnIndex(ProfileRow.Column.APP_ID.columnName, cursor));
            // Expiration is stored as text and is parsed before being converted to the row's date
            // value.
            profileRow.expirationTime = DateUtil.toDateValue(DateUtil.parseDate(cursor.getString(this.getColumnIndex(ProfileRow.Column.EXPIRATION_TIME.columnName, cursor))));
            profileRow.data = cursor.getString(this.getColumnIndex(ProfileRow.Column.DATA.columnName, cursor));
            storedRecord = profileRow;
        }
        catch (Exception ex) {
            ex.getMessage();
            storedRecord = null;
        }
        return storedRecord;
    }
    
    static {
        projection = ProfileRow.PROJECTION;
    }
}
