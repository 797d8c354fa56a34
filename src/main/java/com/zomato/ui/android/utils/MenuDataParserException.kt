/*
 * Declares an Exception subclass that wraps a message and its cause.
 */
package com.zomato.ui.android.utils

class MenuDataParserException(message: String, cause: Throwable) : Exception(message, cause)
