/*
 * Forwards three snippet interactions to the fragment's view model after the base provider has
 * handled each one; nothing is forwarded while the view model is null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalSnippetInteractionProvider(
    private val fragment: CrystalFragmentV2,
    sources: CalvizoInteractionSources,
) : CalvizoSnippetInteractionProvider(sources) {
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        super.onCancelOrderTimerEnd(item)
        // When a cancel-order timer ends, its snippet is removed from the page.
        fragment.crystalViewModel?.removeSnippet(item)
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        super.onRiderTipAmountClicked(data)
        fragment.crystalViewModel?.onTipRiderButtonClicked(data, false)
    }

    override fun onTipRiderButtonClicked(isEditClicked: Boolean?) {
        super.onTipRiderButtonClicked(isEditClicked)
        // No tip amount is passed here, unlike the amount-click path, which passes its data and
        // false for the edit flag.
        fragment.crystalViewModel?.onTipRiderButtonClicked(null, isEditClicked)
    }
}
