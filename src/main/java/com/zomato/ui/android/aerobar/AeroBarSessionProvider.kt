/*
 * Supplies a session id string to aerobar code that asks for one.
 */
package com.zomato.ui.android.aerobar

interface AeroBarSessionProvider {
    fun getSessionId(): String
}
