/*
 * Wraps any Throwable as the cause of a distinct Exception type.
 */
package com.zomato.crystal.util

class MapBoundsBuilderException(
    cause: Throwable
) : Exception(cause)
