package com.zomato.chatsdk.utils

/**
 * Fixed polling defaults that the server config does not set.
 */
object ChatDefaultConfig {
    // Wait before the first poll starts, so an MQTT subscription made meanwhile can cancel it.
    // Same length as ChatSdkConfig's default mqttConnectionWaitingTime.
    const val pollingStartDelay = 5_000L

    // Growth of the polling interval after each failed poll.
    const val pollingIncrementMultiplier = 1.5
}
