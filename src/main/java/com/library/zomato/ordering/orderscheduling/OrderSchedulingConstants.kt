/*
 * Holds one nullable, mutable text value that any code can read or replace through a singleton
 * object.
 */
package com.library.zomato.ordering.orderscheduling

object OrderSchedulingConstants {
    var text: String? = null
}
