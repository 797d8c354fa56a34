/*
 * Marks one stored story as watched by running the DAO's shared update statement inside a database
 * transaction, then returns Unit. Argument 1 is bound to the watched flag and argument 2 to the
 * story id, or to NULL when the id is null. The statement is acquired from the DAO and released
 * back to it on every call.
 */
package com.library.zomato.ordering.zStories.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateWatchedCallable implements Callable {
    public final ZStoriesDAOImpl dao;
    public final boolean isWatched;
    public final String storyId;

    /**
     * The flag is fixed to true, so every call writes 1 into argument 1.
     */
    public UpdateWatchedCallable(ZStoriesDAOImpl zStoriesDAOImpl, String storyId) {
        this.dao = zStoriesDAOImpl;
        this.isWatched = true;
        this.storyId = storyId;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.updateWatchedStatement.acquire();
        statement.bindLong(1, (long) (this.isWatched ? 1 : 0));
        String storyId = this.storyId;
        if (storyId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, storyId);
        }
        // setTransactionSuccessful is skipped if executeUpdateDelete throws. endTransaction and the hand-back of the statement through release run either way.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateWatchedStatement.release(statement);
        }
    }
}
