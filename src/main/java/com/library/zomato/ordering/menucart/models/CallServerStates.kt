/*
 * Call-server states with their lowercase strings; ACTIVE.value is "active".
 */
package com.library.zomato.ordering.menucart.models

enum class CallServerStates(val value: String) {
    INACTIVE("inactive"),
    ACTIVE("active"),
    INTERMEDIATE("intermediate")
}
