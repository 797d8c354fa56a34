/*
 * Adds a payload-free notification that a login refresh has occurred.
 */
package com.zomato.loginkit.callbacks

interface LoginRefreshCallback : LoginCallback {
    fun onLoginRefresh()
}
