/*
 * Turns a JumboEventPayload into a "cache" row and queues its insert on the store's executor.
 * getInstance lazily creates one cache object. getStore creates the shared JumboDatabase with
 * double-checked locking, and passes the application context only once JumboLogger.host is set.
 */
package com.library.zomato.jumbo2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zomato.commons.helpers.ResourceHelper;
import com.library.zomato.jumbo2.structure.JumboEventPayload;

import java.util.Random;

public final class JumboEventCache {
    public static JumboEventCache instance;

    public static JumboEventCache getInstance() {
        if (null == instance) {
            instance = new JumboEventCache();
        }
        return instance;
    }

    public final JumboDatabase getStore() {
        if (JumboDatabase.instance == null) {
            synchronized (JumboDatabase.class) {
                if (JumboDatabase.instance == null) {
                    JumboDatabase.instance = new JumboDatabase(JumboLogger.host != null ? ResourceHelper.context.getApplicationContext() : null);
                }
            }
        }
        return JumboDatabase.instance;
    }

    public final void insertEvent(JumboEventPayload event) {
        JumboDatabase store = getStore();
        CacheCompletionCallback completionCallback = new CacheCompletionCallback();
        SQLiteDatabase writableDatabase = store.getWritableDatabase();
        ContentValues values = new ContentValues();
        Random random = new Random();
        // Row id is a random long, an underscore and the current millis; a random 42 at time 1000
        // gives "42_1000", and the random part may be negative.
        values.put("id", random.nextLong() + "_" + System.currentTimeMillis());
        values.put("cache_data", event.data.toString());
        // Stored as 1 or 0, copied from the flag set when the payload header was built.
        values.put("device_id_present", Integer.valueOf(event.deviceIdPresent ? 1 : 0));
        store.executor.execute(new CacheInsertTask(writableDatabase, values, completionCallback));
    }
}
