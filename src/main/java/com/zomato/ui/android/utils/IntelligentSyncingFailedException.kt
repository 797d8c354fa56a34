/*
 * Declares an Exception subclass that carries a message and a cause.
 */
package com.zomato.ui.android.utils

class IntelligentSyncingFailedException(message: String, cause: Throwable) : Exception(message, cause)
