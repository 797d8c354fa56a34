package com.zomato.appshortcuts.core

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data class which holds the content for dynamic shortcuts
 *
 * @property [id] id of the shortcut
 * @property [iconUrl] url of the image to be set for the icon
 * @property [iconResource] local id of the image to be set as icon
 * @property [label] label of the shortcut
 * @property [longLabel] longLabel of the shortcut
 * @property [deeplink] deeplink of the shortcut
 * @property [trackingID] tracking id to be sent
 * @property [priority] priority of shortcut. Defaults to 0
 * @property [dependency] set of dependencies. At least one dependency is required.
 */
data class ShortcutModel constructor(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("iconUrl") val iconUrl: String,
    @Expose @SerializedName("iconResource") val iconResource: Int = -1,
    @Expose @SerializedName("label") val label: String,
    @Expose @SerializedName("longLabel") val longLabel: String,
    @Expose @SerializedName("deeplink") val deeplink: String,
    @Expose @SerializedName("trackingId") val trackingID: String,
    @Expose @SerializedName("priority") val priority: Int = DEFAULT_PRIORITY,
    @Expose @SerializedName("dependency") val dependency: Set<String>?
) {

    /**
     * Checked at construction, so a shortcut without dependencies can never be built this way.
     */
    init {
        // A null set and an empty set are both rejected with a RuntimeException.
        if (dependency.isNullOrEmpty()) {
            throw RuntimeException("At least one dependency is required in ${ShortcutModel::class.java.simpleName}")
        }
    }

    companion object {
        /**
         * Applied when no priority is passed. iconResource likewise falls back to -1.
         */
        const val DEFAULT_PRIORITY = 0
    }
}
