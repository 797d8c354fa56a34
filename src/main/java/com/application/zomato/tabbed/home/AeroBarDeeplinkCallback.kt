/*
 * Lighter aero bar listener that reacts only to view and body clicks, passing the bar data and its
 * deeplink to AeroBarHelper. Every other callback, including cross clicks and opening, does
 * nothing, so no dialog or tracking comes from here.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.android.aerobar.CollapseDismissListener
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarListener

class AeroBarDeeplinkCallback : AeroBarListener {

    override fun onShown(aeroBarData: AeroBarData, whatever: Boolean) {
        // can be made used in case of need
    }

    override fun onCrossClicked(aeroBarData: AeroBarData) {
    }

    override fun onItemsLoaded(
        list: ArrayList<*>,
        position: Int,
        listener: CollapseDismissListener
    ) {
    }

    override fun onViewClicked(aeroBarData: AeroBarData) {
        AeroBarHelper.handleDeeplinkActionWithData(aeroBarData, aeroBarData.deeplink);

    }

    override fun onOpened(aeroBarData: AeroBarData) {

    }

    override fun onRated(aeroBarData: AeroBarData, itemHashcode: Int) {
    }

    /**
     * Handled the same way as a view click, so the whole bar body acts as one link.
     */
    override fun onBodyClicked(data: AeroBarData) {
        AeroBarHelper.handleDeeplinkActionWithData(data, data.deeplink);

    }
}
