package com.application.zomato.language.data;

import androidx.room.RoomDatabase;
import androidx.room.i;
import androidx.sqlite.db.f;

public final class VernacStringsInsertAdapter extends i {
    public VernacStringsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void d(f statement, Object obj) {
        VernacStringsEntity vernacStringsEntity = (VernacStringsEntity) obj;
        String resName = vernacStringsEntity.getResName();
        if (resName == null) {
            statement.w0(1);
        } else {
            statement.b0(1, resName);
        }
        String lang = vernacStringsEntity.getLang();
        if (lang == null) {
            statement.w0(2);
        } else {
            statement.b0(2, lang);
        }
        String value = vernacStringsEntity.getValue();
        if (value == null) {
            statement.w0(3);
        } else {
            statement.b0(3, value);
        }
        statement.h0(4, vernacStringsEntity.getLastUpdatedVersion());
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `VernacStringsTable` (`resName`,`lang`,`value`,`last_updated_version`) VALUES (?,?,?,?)";
    }
}
