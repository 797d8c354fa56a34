/*
 * Wraps a failure with a message naming its API endpoint.
 */
package com.library.zomato.ordering.crystalrevolution.util

class IdentifyApiEndpointException(
    message: String? = "",
    error: Throwable,
) : Exception(message, error)
