package com.zomato.crystal.init

/**
 * Thrown when the SDK is used before its callbacks are set.
 * Unchecked, so the Java screens that read OrderTrackingSDK.getOrderTracking() need no catch
 * (Kotlin callers see no difference).
 */
class InitializationException(message: String) : RuntimeException(message)
