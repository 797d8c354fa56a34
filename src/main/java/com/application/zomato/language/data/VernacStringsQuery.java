/*
 * Reads every row of the given Room query into a list of VernacStringsEntity and is the callable
 * behind the Flow that VernacStringsRepository.getAllStrings returns. Column positions are looked
 * up by name once per call. Each cursor row is then copied field by field, with SQL NULL strings
 * kept as Java null. The statement is reused across calls and released only when this object is
 * finalized.
 */
package com.application.zomato.language.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VernacStringsQuery implements Callable<List<VernacStringsEntity>> {
    public final VernacStringsRepository repository;
    public final RoomSQLiteQuery statement;

    public VernacStringsQuery(VernacStringsRepository vernacStringsRepository, RoomSQLiteQuery query) {
        this.repository = vernacStringsRepository;
        this.statement = query;
    }

    @Override
    public final List<VernacStringsEntity> call() throws Exception {
        String resName;
        String lang;
        String value;
        // Passing false for the copy flag reads straight from the database cursor; the finally
        // block closes it whether the loop completes or throws.
        Cursor cursor = androidx.room.util.DBUtil.query(this.repository.database, this.statement, false, null);
        try {
            // Indexes are resolved once, before the loop, so each row is read by position rather
            // than by name.
            int resNameColumn = UiUtils.getColumnIndexOrThrow(cursor, "resName");
            int langColumn = UiUtils.getColumnIndexOrThrow(cursor, "lang");
            int valueColumn = UiUtils.getColumnIndexOrThrow(cursor, "value");
            int versionColumn = UiUtils.getColumnIndexOrThrow(cursor, "last_updated_version");
            // Sizing the list to the row count means it never grows while filling.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The entity is built in the loop's update clause, after the body has read the three
            // strings for the current row; the version column is read there with getLong.
            for (; cursor.moveToNext(); arrayList.add(new VernacStringsEntity(resName, lang, value, cursor.getLong(versionColumn)))) {
                // value is reset each row, so a NULL in the value column is not filled with the
                // previous row's text.
                value = null;
                if (cursor.isNull(resNameColumn)) {
                    resName = null;
                } else {
                    resName = cursor.getString(resNameColumn);
                }
                if (cursor.isNull(langColumn)) {
                    lang = null;
                } else {
                    lang = cursor.getString(langColumn);
                }
                if (!cursor.isNull(valueColumn)) {
                    value = cursor.getString(valueColumn);
                }
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
