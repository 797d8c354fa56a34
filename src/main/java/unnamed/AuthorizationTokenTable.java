/*
 * Maps rows of the "AuthorizationToken" table to Token objects on top of Database. fromCursor
 * builds the token subtype named by the stored type column, then fills its fields from the
 * cursor's current row. It converts the stored ISO date strings to milliseconds and returns null
 * for an empty cursor or any read failure. getInstance lazily builds one shared table over the
 * database from DatabaseHelper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class AuthorizationTokenTable extends Database {
    public static AuthorizationTokenTable instance;
    public static final String[] columns = Token.COLUMNS;

    @Override
    public final String getTableName() {
        return "AuthorizationToken";
    }

    @Override
    public final String getTypeName() {
        return "t";
    }

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final DatabaseObject fromCursor(Cursor cursor) {
        if (cursor.getCount() == 0) {
            return null;
        }

        try {
            // The type column holds a TokenType ordinal, so a stored 1 selects values()[1]. A
            // value outside the enum throws, which the catch turns into a null result.
            Token tok = TokenFactory.createToken(Token.TokenType.values()[cursor.getInt(getColumnIndex(Token.Column.TYPE.columnName, cursor))]);
            tok.rowId = cursor.getLong(getColumnIndex(Token.Column.ID.columnName, cursor));
            tok.appFamilyId = cursor.getString(getColumnIndex(Token.Column.APP_FAMILY_ID.columnName, cursor));
            tok.token = cursor.getString(getColumnIndex(Token.Column.TOKEN.columnName, cursor));
            // Times are stored as ISO strings and parsed back to epoch milliseconds for both
            // creation and expiration.
            tok.creationTime = DateUtil.toMillis(DateUtil.parseIso(cursor.getString(getColumnIndex(Token.Column.CREATION_TIME.columnName, cursor))));
            tok.expirationTime = DateUtil.toMillis(DateUtil.parseIso(cursor.getString(getColumnIndex(Token.Column.EXPIRATION_TIME.columnName, cursor))));
            tok.miscData = cursor.getBlob(getColumnIndex(Token.Column.MISC_DATA.columnName, cursor));
            tok.directedId = cursor.getString(getColumnIndex(Token.Column.DIRECTED_ID.columnName, cursor));

            return tok;
        } catch (Exception exception) {
            exception.getMessage();
            boolean debug = Log2.debugEnabled;
        }
        return null;
    }

    public AuthorizationTokenTable(final SQLiteDatabase db) {
        super(db);
    }

    /**
     * The method is synchronized so that concurrent first calls create a single table. Once it
     * exists, later calls ignore their context.
     */
    public static synchronized AuthorizationTokenTable getInstance(final Context context) {
        if (instance == null) {
            instance = new AuthorizationTokenTable(DatabaseHelper.getDatabase(context));
        }
        return instance;
    }
}
