/*
 * Gson model for up to three action buttons, as parsed from a notification's action_buttons JSON;
 * any slot may be null. Equality, hashing and toString are written by hand over those three
 * buttons.
 */
package com.zomato.notifications.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationActionList(
    @SerializedName("primary_action_button")
    @Expose
    val primaryActionButton: NotificationAction? = null,
    @SerializedName("secondary_action_button")
    @Expose
    val secondaryActionButton: NotificationAction? = null,
    @SerializedName("tertiary_action_button")
    @Expose
    val tertiaryActionButton: NotificationAction? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationActionList) return false

        // Buttons are compared with NotificationAction's data-class equals, so two lists whose
        // buttons have equal field values are equal even when they are different objects.
        if (primaryActionButton != other.primaryActionButton) return false
        if (secondaryActionButton != other.secondaryActionButton) return false
        if (tertiaryActionButton != other.tertiaryActionButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so empty slots contribute 0; with all
        // three buttons null the result is 0.
        var result = primaryActionButton.hashCode()
        result = 31 * result + secondaryActionButton.hashCode()
        result = 31 * result + tertiaryActionButton.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels read primaryButton, secondaryButton and tertiaryButton rather than the
        // property names.
        return "NotificationActionList(primaryButton=$primaryActionButton, " +
                "secondaryButton=$secondaryActionButton, tertiaryButton=$tertiaryActionButton)"
    }

    companion object
}
