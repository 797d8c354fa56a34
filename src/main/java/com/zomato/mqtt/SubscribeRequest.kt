/*
 * Subscribe request carrying topic requests and their subscriber; its type is fixed to SUBSCRIBE,
 * and its status starts as QUEUED until a caller changes it.
 */
package com.zomato.mqtt

internal class SubscribeRequest(val subscriptions: ArrayList<TopicRequest>, val subscriber: MqttSubscriber) : MqttRequest {

    private var status = RequestStatus.QUEUED
    private val type = RequestType.SUBSCRIBE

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
