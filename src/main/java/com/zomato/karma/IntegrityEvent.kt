/*
 * Events that can trigger an integrity check, each carrying its event name.
 */
package com.zomato.karma

import androidx.annotation.Keep

@Keep
enum class IntegrityEvent(val eventName: String) {
    LOGIN("registration/login"),
}
