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

    public UpdateStoryIndexCallable(ZStoriesDAOImpl zStoriesDAOImpl, int i, String str) {
        this.dao = zStoriesDAOImpl;
        this.currentStoryIndex = i;
        this.storyId = str;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.updateStoryIndexStatement.a();
        statement.h0(1, (long) this.currentStoryIndex);
        String str = this.storyId;
        // A null storyId takes a separate binding path for argument 2 instead of calling b0.
        if (str == null) {
            statement.w0(2);
        } else {
            statement.b0(2, str);
        }
        // q runs only if E returns normally. The finally block always runs f and hands the
        // statement back through c, even when E throws.
        this.dao.database.c();
        try {
            statement.E();
            this.dao.database.q();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.f();
            this.dao.updateStoryIndexStatement.c(statement);
        }
    }
}
