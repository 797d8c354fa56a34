package com.zomato.mqtt

/**
 * Every instance starts QUEUED, and one request can carry several topics.
 */
class UnsubscribeRequest(val topics: List<String>) : MqttRequest {
    override var status: RequestStatus = RequestStatus.QUEUED
    override val type: RequestType = RequestType.UNSUBSCRIBE
}
