/*
 * Wraps any Throwable as the cause of a distinct Exception type.
 */
package com.zomato.crystal.util

class MediaPlayerANRException(
    cause: Throwable
) : Exception(cause)
