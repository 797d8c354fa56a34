/*
 * A ChannelProvider implementation with no members apart from an empty companion object.
 */
package com.application.zomato.app

import com.zomato.notifications.notification.channels.ChannelProvider

class NotificationChannelConstants: ChannelProvider {
    companion object
}
