/*
 * Declares a predicate that decides whether a notification payload matches a filter.
 */
package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.data.NotificationPayload

interface NotificationFilter {
    fun matches(payload: NotificationPayload): Boolean
}
