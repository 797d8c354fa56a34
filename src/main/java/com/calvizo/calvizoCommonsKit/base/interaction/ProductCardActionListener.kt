/*
 * Callback contract for product-card interactions. Each method receives the card's data, with one
 * method per event: tap, adding a disabled product, notify-me, variant choice, add and remove.
 */
package com.calvizo.calvizoCommonsKit.base.interaction

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData

interface ProductCardActionListener {

    fun onTypeBaseProductCardItemClicked(baseData: BaseProductCardData)
    fun onTypeBaseProductCardDisabledProductAdded(baseData: BaseProductCardData)
    fun onTypeBaseProductCardNotifyMeClicked(baseData: BaseProductCardData)
    fun onTypeBaseProductCardVariantClicked(baseData: BaseProductCardData)
    /**
     * Add and remove also pass a nullable list whose entries may themselves be null, so
     * implementers must check both the list and each element.
     */
    fun onTypeBaseProductCardProductAdded(
        baseData: BaseProductCardData,
        actions: List<CalvizoGenericActionData?>?)

    fun onTypeBaseProductCardProductRemoved(
        baseData: BaseProductCardData,
        actions: List<CalvizoGenericActionData?>?)

}
