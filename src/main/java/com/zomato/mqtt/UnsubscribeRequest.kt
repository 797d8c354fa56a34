/*
 * Unsubscribe request for a list of topics; its type is fixed, and its status starts as QUEUED and
 * changes only through setStatus.
 */
package com.zomato.mqtt

internal class UnsubscribeRequest(val topics: List<String>) : MqttRequest {
    private var status = RequestStatus.QUEUED
    private val type = RequestType.UNSUBSCRIBE

    override fun getType(): RequestType {
        return type
    }

    override fun getStatus(): RequestStatus {
        return status
    }

    override fun setStatus(status: RequestStatus) {
        this.status = status
    }
}
