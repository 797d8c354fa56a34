package com.library.zomato.ordering.zStories.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds currentStoryIndex to argument 1 and storyId to argument 2 of the DAO's shared update
 * statement, then runs it inside a transaction.
 */
public final class UpdateStoryIndexCallable implements Callable {
    public final int currentStoryIndex;
    public final ZStoriesDAOImpl dao;
    public final String storyId;

    public UpdateStoryIndexCallable(ZStoriesDAOImpl zStoriesDAOImpl, int currentStoryIndex, String storyId) {
        this.dao = zStoriesDAOImpl;
        this.currentStoryIndex = currentStoryIndex;
        this.storyId = storyId;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.updateStoryIndexStatement.acquire();
        statement.bindLong(1, (long) this.currentStoryIndex);
        String storyId = this.storyId;
        // A null storyId takes a separate binding path for argument 2 instead of calling bindString.
        if (storyId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, storyId);
        }
        // setTransactionSuccessful runs only if executeUpdateDelete returns normally. The finally block always runs endTransaction and hands the
        // statement back through release, even when executeUpdateDelete throws.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateStoryIndexStatement.release(statement);
        }
    }
}
