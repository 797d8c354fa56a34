/*
 * Publish request for one topic and message; its type is fixed to PUBLISH, and its status starts
 * as QUEUED until a caller changes it.
 */
package com.zomato.mqtt

internal class PublishRequest(val topic: String, val message: String) : MqttRequest {

    private var status = RequestStatus.QUEUED
    private val type = RequestType.PUBLISH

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
