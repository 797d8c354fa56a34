/*
 * Callbacks the home screen host exposes: refresh, aero bar data, search state, the current tab
 * and the selection of sub tabs.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.TabEnum
import com.zomato.ui.android.aerobar.AeroBarData

interface HomeScreenContract {
    fun onRefreshRequested()
    fun getAeroBarData(): LiveData<AeroBarData?>
    fun isSearchActive(): Boolean
    fun getCurrentTab(): TabEnum?
    fun updateSubTab(controllerTab: String, subTabId: String)
    fun isTabSelected(subTabId: String): Boolean
}
