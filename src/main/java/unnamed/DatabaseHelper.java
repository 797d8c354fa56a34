/*
 * Creates and hands out a single shared writable SQLite database and builds its tables from the
 * column arrays of AppInfo, Token, ProfileRow and RequestedScopeRow. getDatabase makes the helper
 * on first use and reuses it afterwards. parseSet and joinSet convert between a set and its stored
 * text.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Opens the one database behind the AppInfo, AuthorizationToken, Profile and RequestedScope
 * tables, creating each table from its column list. Sets are stored as one comma-separated string.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "auth_tables.db";
    private static final int DATABASE_VERSION = 1;
    private static final String SET_SEPARATOR = ",";

    /**
     * Created at most once, inside the synchronized getDatabase.
     */
    private static DatabaseHelper helper;

    private DatabaseHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** One writable database per process, opened from the application context. */
    public static synchronized SQLiteDatabase getDatabase(final Context context) {
        if (helper == null) {
            // Keeping the application context rather than the caller's stops a short-lived
            // context, such as an activity, from being held by this static helper.
            helper = new DatabaseHelper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        createTable(db, "AppInfo", AppInfo.COLUMNS);
        createTable(db, "AuthorizationToken", Token.COLUMNS);
        createTable(db, "Profile", ProfileRow.PROJECTION);
        createTable(db, "RequestedScope", RequestedScopeRow.PROJECTION);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Because createTable uses IF NOT EXISTS, tables that already exist are left as they are
        // and only missing ones are created.
        onCreate(db);
    }

    /** The "rowid" column is SQLite's own row id, so it is not declared. */
    private static void createTable(final SQLiteDatabase db, final String table, final String[] columns) {
        final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        // The first flag puts a separator only between columns; {"rowid","appId","data"} gives
        // "CREATE TABLE IF NOT EXISTS Profile (appId, data)".
        boolean first = true;
        for (final String column : columns) {
            if ("rowid".equals(column)) {
                continue;
            }
            if (!first) {
                sql.append(", ");
            }
            sql.append(column);
            first = false;
        }
        db.execSQL(sql.append(")").toString());
    }

    public static Set<String> parseSet(final String stored) {
        final Set<String> set = new LinkedHashSet<>();
        // Without this check, splitting an empty string would give a set holding one "" entry.
        if (stored == null || stored.isEmpty()) {
            return set;
        }
        // Duplicates collapse and stored order is kept, so "a,b,a" gives [a, b].
        Collections.addAll(set, stored.split(SET_SEPARATOR));
        return set;
    }

    public static String joinSet(final Set<String> set) {
        // A null set stays null, while an empty set becomes "", which parseSet reads back as an
        // empty set.
        if (set == null) {
            return null;
        }
        return String.join(SET_SEPARATOR, set);
    }
}
