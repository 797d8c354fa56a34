/*
 * Raised when a channel id has no registered platform channel; the message embeds the id.
 */
package com.zomato.notifications.notification.channels

class ChannelNotRegisteredException(id: String) : Exception("Channel with $id not found.")
