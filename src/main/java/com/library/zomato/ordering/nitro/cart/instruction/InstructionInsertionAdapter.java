/*
 * Turns a SpecialInstruction into bound parameters for Room's insert statement, which
 * InstructionDaoImpl.insertInstruction runs.
 */
package com.library.zomato.ordering.nitro.cart.instruction;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a SpecialInstruction into the INSERT OR REPLACE below; a row with the same message
 * is replaced.
 */
public final class InstructionInsertionAdapter extends EntityInsertionAdapter<SpecialInstruction> {

    public InstructionInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SpecialInstruction value) {
        SpecialInstruction instruction = value;
        // Parameter 1 is message and parameter 2 is timestamp, in the column order written in
        // createQuery.
        String message = instruction.getMessage();
        if (message == null) {
            // message is a NOT NULL primary key with no default, so SQLite aborts an insert with a
            // NULL message even under OR REPLACE.
            statement.bindNull(1);
        } else {
            statement.bindString(1, message);
        }
        statement.bindLong(2, instruction.getTimestamp());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Instructions` (`message`,`timestamp`) VALUES (?,?)";
    }

}
