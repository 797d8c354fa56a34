package com.application.zomato.tabbed.home

/**
 * The home screen's view model while it is alive; HomeViewModel.onCleared lets go of it.
 */
object HomeStateHolder {
    var current: HomeViewModel? = null
}
