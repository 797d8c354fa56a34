/*
 * Room row keyed by its message text; timestamp defaults to 0 and orders listings.
 */
package com.library.zomato.ordering.nitro.cart.instruction

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "special_instruction")
class SpecialInstruction(
    @PrimaryKey
    var message: String,
    var timestamp: Long = 0
)
