/*
 * Holds one app-level notification channel definition: id, display name, importance and
 * description. The shorter constructors default importance to IMPORTANCE_DEFAULT and description
 * to an empty string.
 */
package com.zomato.notifications.notification.channels

class AppNotificationChannel constructor(
    val id: String,
    val name: String,
    val importance: Importance,
    val description: String = ""
) {
    constructor(id: String, name: String, description: String) : this(id, name, Importance.IMPORTANCE_DEFAULT, description)

    @JvmOverloads
    constructor(id: String, name: String) : this(id, name, description = "")

    companion object {}

    enum class Importance {
        IMPORTANCE_MIN,
        IMPORTANCE_LOW,
        IMPORTANCE_DEFAULT,
        IMPORTANCE_HIGH
    }
}
