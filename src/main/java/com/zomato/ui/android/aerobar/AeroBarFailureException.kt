/*
 * Wraps an aerobar failure cause, with a message defaulting to empty.
 */
package com.zomato.ui.android.aerobar

class AeroBarFailureException(error: Throwable, message: String = "") : Exception(message, error)
