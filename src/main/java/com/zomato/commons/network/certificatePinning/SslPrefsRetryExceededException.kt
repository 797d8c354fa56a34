/*
 * Unchecked wrapper, with original cause, logged after the final encrypted-preferences attempt
 * fails.
 */
package com.zomato.commons.network.certificatePinning

class SslPrefsRetryExceededException(exception: Exception) : RuntimeException(exception)
