/*
 * Callback interface that receives a single Boolean through onEnabledChanged.
 */
package com.zomato.ui.android.buttons

interface EnabledChangeListener {
    fun onEnabledChanged(enabled: Boolean)
}
