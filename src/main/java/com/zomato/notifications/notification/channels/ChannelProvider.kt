/*
 * Marker interface with no members; AppNotificationChannelManager takes one in its constructor.
 */
package com.zomato.notifications.notification.channels

interface ChannelProvider
