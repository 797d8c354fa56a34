/*
 * Holds the database; the sheet reaches the DAO through it.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import com.library.zomato.ordering.nitro.cart.instruction.SpecialInstructionDB

class InstructionRepository (val database: SpecialInstructionDB) {
}
