/*
 * Declares a single no-argument hook, onAction, for callers to implement.
 */
package com.zomato.chatsdk.utils.helpers

interface ActionCallback {
    fun onAction()
}
