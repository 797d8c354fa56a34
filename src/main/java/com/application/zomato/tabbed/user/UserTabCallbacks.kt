/*
 * Operations a user tab exposes: status bar and back handling, tab reselection, drawer access, and
 * login-dependent profile clicks.
 */
package com.application.zomato.tabbed.user

interface UserTabCallbacks {
    fun isStatusBarHidden() : Boolean

    fun isBackNavigationHandled() : Boolean

    fun onTabReselected()

    fun openDrawer()

    fun isLoggedIn() : Boolean

    fun onLoggedInProfileClicked()

    fun onLoggedOutProfileClicked()
}
