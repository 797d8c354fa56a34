/*
 * Wraps the fixed string "dismiss" as a per-instance value property.
 */
package com.library.zomato.ordering.preferences.domain

class DismissAction {
    val value = "dismiss"

    companion object
}
