/*
 * Receiver of status bar configs, whose refreshStatusBar defaults to applying the light config.
 */
package com.zomato.ui.android.baseClasses

interface StatusBarListener {
    fun setStatusBarConfig(statusBarConfig: StatusBarConfig)
    fun refreshStatusBar() {
        setStatusBarConfig(StatusBarConfig.lightConfig)
    }
}
