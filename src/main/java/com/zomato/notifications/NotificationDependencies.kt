package com.zomato.notifications

import com.zomato.notifications.notification.parser.NotificationEntrySource

/**
 * Adds nothing beyond NotificationEntrySource.
 */
interface NotificationDependencies :
    NotificationEntrySource
