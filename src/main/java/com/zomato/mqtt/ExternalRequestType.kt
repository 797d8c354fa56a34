package com.zomato.mqtt

/**
 * Unlike the public RequestType, this also has DIFFSUBSCRIBE.
 */
internal enum class ExternalRequestType {
    SUBSCRIBE,
    DIFFSUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH
}
