/*
 * Contract for creating notification channels and exposing the concrete manager behind it.
 */
package com.zomato.notifications.notification.channels

interface ChannelInitializer {

    fun initialize()

    fun createChannels()

    val channelManager: AppNotificationChannelManager
}
