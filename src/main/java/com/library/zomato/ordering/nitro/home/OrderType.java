/*
 * Enumerates three order kinds, with no data or behaviour attached.
 */
package com.library.zomato.ordering.nitro.home;

public enum OrderType {
    PICK_UP,
    ORDER,
    GROCERY
}
