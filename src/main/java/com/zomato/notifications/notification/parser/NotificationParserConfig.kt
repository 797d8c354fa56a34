/*
 * Holds notification parsing settings: an optional handler, which may be null, and a required
 * channel status checker.
 */
package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.channels.ChannelStatusChecker

class NotificationParserConfig(
    val handler: NotificationHandler?,
    val notificationChannelInfoProvider: ChannelStatusChecker,
) {
}
