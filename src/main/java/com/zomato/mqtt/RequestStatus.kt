/*
 * Request lifecycle states: queued, processing or invalidated.
 */
package com.zomato.mqtt

enum class RequestStatus {
    QUEUED,
    PROCESSING,
    INVALIDATED
}
