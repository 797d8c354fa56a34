/*
 * Gives Room a reusable shared statement that deletes every row of Instructions;
 * InstructionDaoImpl acquires it and releases it around each use.
 */
package com.library.zomato.ordering.nitro.cart.instruction;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InstructionDeleteAllStatement extends SharedSQLiteStatement {

    public InstructionDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from Instructions";
    }

}
