/*
 * Maps each tracked event to the string sent as the action field.
 */
package com.zomato.notifications.services.track

enum class TrackAction(val action: String) {
    ACTION_CLICKED("clicked"),
    ACTION_RECEIVED("received")
}
