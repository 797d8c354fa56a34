package com.zomato.notifications.notification.data

import android.text.TextUtils
import com.google.firebase.messaging.RemoteMessage
import com.library.zomato.commonskit.NetworkHelper
import com.zomato.notifications.utils.NotificationJsonUtils
import java.util.HashMap

/**
 * Class that holds all notification data. The incoming notification data is parsed and
 * constructed as an object of this class.
 */
class NotificationPayload private constructor(
    val notificationId: Int,
    val channelId: String?,
    val title: String?,
    val subtext: String?,
    val command: String?,
    val deeplink: String?,
    val message: String?,
    var action: String?,
    val trackId: String?,
    val thumb: String?,
    val imageUrl: String?,
    val activeTracking: Boolean,
    val extraData: Map<String, String>?,

    val rawData: Map<String, String>?,

    val primaryAction: NotificationAction?,

    val secondaryAction: NotificationAction?,

    val tertiaryAction: NotificationAction?,

    val remoteMessage: RemoteMessage?,
) {
    /**
     * Starts false and can only be changed from inside this class.
     */
    var isHandled: Boolean = false
        private set

    /**
     * Always throws NullPointerException before any field is set, so usable instances come only
     * from Builder.build.
     */
    constructor() : this(
        throw NullPointerException(),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        null
    )

    enum class Command(val command: String) {
        PUSH("push"),
        POP("pop"),
        SILENT("silent"),
        NONE("");

        companion object {
            @JvmStatic
            fun get(command: String?): Command {
                return findCommand(command)
            }

            private fun findCommand(command: String?): Command {
                val commandVal = Command.values().find {
                    it.command.equals(command, ignoreCase = true)
                }
                return commandVal ?: NONE
            }
        }
    }

    companion object {
        /**
         * Builder class for Notification payload. It bridges the raw data received for a
         * notification and the data held by [NotificationPayload].
         *
         * @property notificationId id of received notification.
         * @property channelId channel id to which the notification belongs to.
         * @property title string value for the main title to be displayed.
         * @property subtext string value for the sub-text to be displayed under title.
         * @property message string value to be displayed as main body of notification.
         * @property deeplink string value of the notification's deeplink.
         * @property action string value of the notification's action.
         * @property trackId string id for analytics tracking.
         * @property thumb string value for url of a thumbnail image to be displayed.
         * @property imageUrl string value for url of an image to be displayed.
         * @property activeTracking Boolean, true if the received active tracking value is 1.
         * @property command string value indicating the command to be executed, e.g. push,pop,silent
         * @property extraData String Map for passing extra data sent from the server in a notification.
         * @property rawData Map that holds raw key value data for the notification.
         * */
        class Builder(notificationId: Int, channelId: String?) {
            val notificationId: Int = notificationId
            var channelId: String? = channelId
                private set
            var title: String? = null
            var message: String? = null
            var deeplink: String? = null
            var subtext: String? = null
            var action: String? = null
            var trackId: String? = null
            var thumb: String? = null
            var imageUrl: String? = null
            /**
             * Defaults to NONE's empty string, not null.
             */
            var command: String? = Command.NONE.command
            var activeTracking = false
            var extraData: Map<String, String>? = null

            /**
             * Starts as an empty map. The map constructor replaces it with the caller's map.
             */
            var rawData: Map<String, String>? = HashMap()

            var primaryAction: NotificationAction? = null

            var secondaryAction: NotificationAction? = null

            var tertiaryAction: NotificationAction? = null

            var remoteMessage: RemoteMessage? = null

            /**
             * Copies every field except rawData and remoteMessage, which keep their defaults of an
             * empty map and null.
             */
            constructor(payload: NotificationPayload) : this(
                payload.notificationId,
                payload.channelId
            ) {
                title = payload.title
                message = payload.message
                deeplink = payload.deeplink
                subtext = payload.subtext
                action = payload.action
                trackId = payload.trackId
                thumb = payload.thumb
                imageUrl = payload.imageUrl
                command = payload.command
                activeTracking = payload.activeTracking
                extraData = payload.extraData

                primaryAction = payload.primaryAction
                secondaryAction = payload.secondaryAction
                tertiaryAction = payload.tertiaryAction
            }

            /**
             * Create a Builder to pass all notification data.
             */
            constructor(map: Map<String, String>) : this(
                map["notification_id"]?.hashCode() ?: 0,
                map["channel_id"]
            ) {
                // The id above is the String hashCode of notification_id, not a parsed number.
                // "42" gives 1662, and a missing key gives 0.
                title = map["title"]
                message = map["message"]
                deeplink = map["deeplink"]
                subtext = map["subtext"]
                action = map["action"]
                trackId = map["track_id"]
                thumb = map["thumb"]
                imageUrl = map["image_url"]
                // A missing command falls back to NONE's empty string, the same as the field
                // default.
                command = map["command"] ?: Command.NONE.command
                // All three buttons come from the single action_buttons entry. A null result
                // leaves every button null.
                val actions =
                    NetworkHelper.getGson()
                        .fromJson(map["action_buttons"], NotificationActionList::class.java) as NotificationActionList?
                primaryAction = actions?.run { primaryActionButton }
                secondaryAction = actions?.run { secondaryActionButton }
                tertiaryAction = actions?.run { tertiaryActionButton }

                // Only an integer 1 enables tracking. "1.0", "true" or a missing key all give
                // false.
                activeTracking = try {
                    map["active_tracking"]?.toInt() == 1
                } catch (_: NumberFormatException) {
                    false
                }

                // A missing or empty value is skipped, so extraData stays null rather than
                // becoming an empty map.
                if (!TextUtils.isEmpty(map["notif_extra_data"])) {
                    extraData = NotificationJsonUtils.fromJson(map["notif_extra_data"]!!)
                }

                // Holds the caller's map itself, not a copy.
                rawData = map
            }

            /**
             * A null channelId is stored as the empty string, so a built payload never has a null
             * channelId.
             */
            fun build(): NotificationPayload {
                return NotificationPayload(
                    notificationId,
                    channelId ?: "",
                    title,
                    subtext,
                    command,
                    deeplink,
                    message,
                    action,
                    trackId,
                    thumb,
                    imageUrl,
                    activeTracking,
                    extraData,
                    rawData,
                    primaryAction,
                    secondaryAction,
                    tertiaryAction,
                    remoteMessage
                )
            }
        }
    }
}
