package com.zomato.crystal.init

/**
 * Thrown when the SDK is used before its callbacks are set.
 */
class InitializationException(message: String) : Exception(message)
