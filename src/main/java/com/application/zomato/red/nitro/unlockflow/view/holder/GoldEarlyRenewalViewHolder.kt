/*
 * Binds a GoldCardRvData row to the unlock option layout. The first time the row is shown, it
 * sends an early renewal analytics event labelled with the user id.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.application.zomato.databinding.UnlockOptionBinding
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.red.nitro.unlockflow.data.GoldCardRvData
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldCardViewModel
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class GoldEarlyRenewalViewHolder(binding: UnlockOptionBinding, viewModel: GoldCardViewModel) :
    BindingViewHolder<GoldCardRvData, GoldCardViewModel>(binding, viewModel), ActionListener {

    /**
     * This flag lives on each holder and is never reset. A holder reports once over its whole
     * life, even when it is recycled for another card.
     */
    private var sentAnalytics = false

    override fun onShow() {
        if(!sentAnalytics) {
            sentAnalytics = true
            CustomEventMetric.createEvent().apply {
                this.eventName = "GOLD_EARLY_RENEWAL_BOX"
                this.pageName = "JLC_GOLD_VISIT_UNLOCKED_PAGE"
                this.label = UserPrefsHelper.getUid().toString()
            }.send()
        }
    }

    /**
     * Hiding does nothing, so showing the row again sends no second event.
     */
    override fun onHide() {
    }
}
