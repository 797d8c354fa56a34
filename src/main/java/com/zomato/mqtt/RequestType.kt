/*
 * Request kinds used by MqttRequest; unlike ExternalRequestType, this has no diff-subscribe.
 */
package com.zomato.mqtt

enum class RequestType {
    SUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH
}
