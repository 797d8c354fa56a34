package com.application.zomato.language.data;

import androidx.room.RoomDatabase;
import androidx.room.u;

import java.util.ArrayList;

import kotlinx.coroutines.flow.x;

public final class VernacStringsRepository implements VernacStringsDao {
    public final VernacStringsInsertAdapter __insertAdapterOfVernacStringsEntity;
    public final RoomDatabase __db;

    public VernacStringsRepository(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfVernacStringsEntity = new VernacStringsInsertAdapter(roomDatabase);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, kotlin.coroutines.c continuation) {
        return androidx.room.e.c(this.__db, new VernacStringsInsertCallable(this, arrayList), continuation);
    }

    @Override
    public final x getAllStrings() {
        u query = u.c(0, "Select * From VernacStringsTable");
        return androidx.room.e.a(this.__db, new String[0], new VernacStringsQuery(this, query));
    }
}
