/*
 * Binds VernacStringsEntity objects into a Room insert statement for VernacStringsTable;
 * VernacStringsRepository creates one per repository instance.
 */
package com.application.zomato.language.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VernacStringsInsertAdapter extends EntityInsertionAdapter<VernacStringsEntity> {
    public VernacStringsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, VernacStringsEntity obj) {
        VernacStringsEntity vernacStringsEntity = obj;
        String resName = vernacStringsEntity.getResName();
        if (resName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, resName);
        }
        String lang = vernacStringsEntity.getLang();
        if (lang == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, lang);
        }
        String value = vernacStringsEntity.getValue();
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }
        statement.bindLong(4, vernacStringsEntity.getLastUpdatedVersion());
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique constraint replaces
        // it instead of failing, so reinserting a string updates its value and version.
        return "INSERT OR REPLACE INTO `VernacStringsTable` (`resName`,`lang`,`value`,`last_updated_version`) VALUES (?,?,?,?)";
    }
}
