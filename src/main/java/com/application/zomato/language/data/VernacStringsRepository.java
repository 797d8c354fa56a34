/*
 * Room DAO implementation for VernacStringsTable. insertAll runs a VernacStringsInsertCallable
 * inside a transaction as a suspending call. getAllStrings exposes the whole table as a Flow whose
 * values come from VernacStringsQuery.
 */
package com.application.zomato.language.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

public final class VernacStringsRepository implements VernacStringsDao {
    public final VernacStringsInsertAdapter insertAdapter;
    public final RoomDatabase database;

    public VernacStringsRepository(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new VernacStringsInsertAdapter(roomDatabase);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new VernacStringsInsertCallable(this, arrayList), continuation);
    }

    @Override
    public final Flow getAllStrings() {
        // There are 0 bind arguments because the SQL has no placeholders; ownership of the
        // acquired query passes to VernacStringsQuery, which releases it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * From VernacStringsTable", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[0], new VernacStringsQuery(this, query));
    }
}
