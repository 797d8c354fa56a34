/*
 * Gathers every callback interface the home screen host must provide into one type: tab lookup,
 * bottom navigation, drawer, page selection, lifecycle, loginless flow, header, readiness, page
 * type, home screen contract and banners. It also adds queries for tab visibility and the selected
 * tab, plus a theme color notification.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarAware
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.goldtoggle.PageTypeListener
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.home.HomeScreenContract
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.zomato.android.zcommons.fragment.helper.FragmentLifecycleHelper
import com.zomato.ui.lib.utils.LifecycleProvider

interface HomeCallbacks :
    TabsFragment.TabLookup,
    BottomNavigationBarAware,
    DrawerFragment.DrawerHostCallbacks,
    OnPageSelectedListener,
    LifecycleProvider,
    FragmentLifecycleHelper,
    LoginlessCallback,
    TabsFragment.HeaderHost,
    TabsFragment.ReadyNotifier,
    PageTypeListener,
    HomeScreenContract,
    TabsFragment.BannerCallback {
    fun isTabVisible(): Boolean

    fun getSelectedTab(): TabEnum?

    fun onThemeColorChanged(color: Int)
}
