/*
 * Writes one ContentValues row into the "cache" table inside a transaction, then notifies the
 * optional completion callback on the same thread.
 */
package com.library.zomato.jumbo2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.library.zomato.jumbo2.structure.CompletionCallback;

public final class CacheInsertTask implements Runnable {
    public final SQLiteDatabase database;

    public final ContentValues values;
    public final CompletionCallback completion;

    public CacheInsertTask(SQLiteDatabase database, ContentValues values, CacheCompletionCallback completion) {
        this.database = database;
        this.values = values;
        this.completion = completion;
    }

    @Override
    public final void run() {
        database.beginTransaction();

        try {
            database.insert("cache", null, values);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }

        // This runs after endTransaction. SQLiteDatabase.insert returns -1 on failure instead of
        // throwing, so the callback fires even then; an exception thrown earlier skips it.
        if (null != completion) {
            completion.onComplete();
        }
    }
}
