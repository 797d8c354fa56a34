/*
 * Passes info rail type 3 taps to the cart view model's handleActionClick with the tapped action
 * data, which may be null. The tracking interaction argument is not used.
 */
package com.application.zomato.zomatoPayV3.view

import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View

class CartInfoRailClickListener(
    private val presenter: ZomatoPayV3CartViewModel
) : InfoRailType3View.InfoRailType3Interaction {
    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingInteraction: AtomicTrackingInteraction?) {
        presenter.handleActionClick(data)
    }
}
