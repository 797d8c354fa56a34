/*
 * Enumerates subscribe, diff-subscribe, unsubscribe and publish as external request kinds.
 */
package com.zomato.mqtt

enum class ExternalRequestType {
    SUBSCRIBE,
    DIFFSUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH
}
