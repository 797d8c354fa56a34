package com.library.zomato.ordering.utils

import payments.zomato.upibind.utils.ZUpiCommunicator

/**
 * The UPI flows' link to the host app: the app hands in its communicator and the device id the UPI
 * requests carry before a UPI screen opens.
 */
object UpiCommunicatorHolder {

    lateinit var communicator: ZUpiCommunicator

    var deviceId: String = ""
}
