package com.zomato.notifications

import android.content.Context
import com.zomato.notifications.notification.channels.ChannelInitializer
import com.zomato.notifications.notification.parser.NotificationDisplayer
import com.zomato.notifications.notification.parser.NotificationParserConfig

class NotificationsKit(
    val context: Context,
    val dependencies: NotificationDependencies,
    val channelManager: ChannelInitializer
) {
    /**
     * Built on first access, so the displayer and parser config are created only when used.
     */
    val notificationController = lazy {
        NotificationParserConfig(
            NotificationDisplayer(
                context,
                dependencies
            ),
            channelManager.channelManager
        )
    }

    init {
        current = this
    }

    companion object {
        /**
         * Only this class can set current; read it with a null check.
         */
        var current: NotificationsKit? = null
            private set
    }
}
