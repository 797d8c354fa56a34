/*
 * Routes aero bar interactions raised while the showcase is open. Cross, body and view clicks each
 * pass the bar's data and its deeplink to AeroBarHelper and then close the owning
 * ShowcaseActivity. Opening the bar does the same with the compound deeplink. Shown, items-loaded
 * and rated events do nothing.
 */
package com.application.zomato.tabbed.showcase

import com.zomato.ui.android.aerobar.CollapseDismissListener
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarListener

class AeroBarClickListener(private val activity: ShowcaseActivity) : AeroBarListener {


    override fun onCrossClicked(aeroBarData: AeroBarData) {
        AeroBarHelper.handleDeeplinkActionWithData(aeroBarData, aeroBarData.deeplink)
        activity.finish()
    }

    override fun onBodyClicked(aeroBarData: AeroBarData) {
        AeroBarHelper.handleDeeplinkActionWithData(aeroBarData, aeroBarData.deeplink)
        activity.finish()
    }
    override fun onShown(aeroBarData: AeroBarData, isShown: Boolean) {}

    override fun onOpened(aeroBarData: AeroBarData) {
        // Unlike the click handlers, this passes only the compound deeplink, without the bar data.
        AeroBarHelper.handleDeeplinkAction(aeroBarData.compoundDeeplink)
        activity.finish()
    }

    override fun onItemsLoaded(
        list: ArrayList<*>,
        showDelay: Int,
        collapseDismissListener: CollapseDismissListener,
    ) {}

    override fun onRated(aeroBarData: AeroBarData, position: Int) {}

    override fun onViewClicked(aeroBarData: AeroBarData) {
        AeroBarHelper.handleDeeplinkActionWithData(aeroBarData, aeroBarData.deeplink)
        activity.finish()
    }

}
