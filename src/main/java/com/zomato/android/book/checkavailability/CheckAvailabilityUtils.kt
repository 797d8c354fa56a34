/*
 * Declares a class with no members, so constructing it does nothing.
 */
package com.zomato.android.book.checkavailability

class CheckAvailabilityUtils
