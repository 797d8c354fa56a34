/*
 * Declares an Exception subclass that carries only a message, with no cause.
 */
package com.zomato.ui.android.utils

class NullInTabsRestaurant(message: String) : Exception(message)
