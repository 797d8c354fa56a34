package com.library.zomato.ordering.nitro.cart.instruction;

import androidx.room.RoomDatabase;
import androidx.room.i;
import androidx.sqlite.db.f;

/**
 * Binds a SpecialInstructionEntity into the INSERT OR REPLACE below; a row with the same message
 * is replaced.
 */
public final class InstructionInsertionAdapter extends i {

    public InstructionInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void d(f statement, Object value) {
        SpecialInstructionEntity instruction = (SpecialInstructionEntity) value;
        String message = instruction.message;
        if (message == null) {
            statement.w0(1);
        } else {
            statement.b0(1, message);
        }
        // Bind indices are 1-based and follow the column order in the INSERT.
        statement.h0(2, instruction.timestamp);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `Instructions` (`message`,`timestamp`) VALUES (?,?)";
    }

}
