/*
 * Exposes notification filters through a mutable, nullable iterator whose elements may also be
 * null.
 */
package com.zomato.notifications.notification.parser

interface NotificationEntrySource {
    fun entries(): MutableIterator<NotificationFilter?>?
}
