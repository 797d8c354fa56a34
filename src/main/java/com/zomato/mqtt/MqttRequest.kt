/*
 * Common contract for requests: a fixed type plus a status that can be changed.
 */
package com.zomato.mqtt

internal interface MqttRequest {

    fun getType(): RequestType

    fun getStatus(): RequestStatus

    fun setStatus(status: RequestStatus)

}
