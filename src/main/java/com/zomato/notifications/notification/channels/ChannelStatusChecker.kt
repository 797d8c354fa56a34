package com.zomato.notifications.notification.channels

interface ChannelStatusChecker {

    /**
     * Must return an id that createChannels actually registers, or isChannelEnabled throws for it.
     */
    fun getOthersChannelId(): String
    /**
     * Check if the provided channel is enabled or disabled by user
     * in app notification settings.
     *
     * @param id notification channel id.
     * @return Boolean value indicating if channel is enabled or disabled.
     * @throws ChannelNotRegisteredException if receiver is called with invalid
     *         channel id or if provided channel was not registered before.
     */
    @Throws(ChannelNotRegisteredException::class)
    fun isChannelEnabled(id: String): Boolean
}
