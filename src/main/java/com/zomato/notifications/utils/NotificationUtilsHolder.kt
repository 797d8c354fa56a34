/*
 * Declares only an empty companion object, a target for companion extensions.
 */
package com.zomato.notifications.utils

class NotificationUtilsHolder {
    companion object
}
