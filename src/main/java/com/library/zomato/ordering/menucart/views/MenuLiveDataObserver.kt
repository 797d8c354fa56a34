/*
 * Updates the customization screen's header row when a live-data value arrives. The only handled
 * kind, 0, reads the value as a menu item and the extra as optional healthy next-page data. It
 * copies nutrition, restaurant card data and secondary tags into the first header item, marks it a
 * healthy meal, then notifies the adapter; other kinds do nothing.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomisationViewModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData

class MenuLiveDataObserver(
    val owner: Any,
    val kind: Int,
    val extra: Any?
) : Observer<Any?> {

    override fun onChanged(p0: Any?) {
        when(kind) {
            0 -> {
                val fragment = owner as MenuCustomizationFragment
                extra as NextPageDataHealthy?
                p0 as ZMenuItem
                val carData = extra?.resCardData
                // Only the first header item is touched; indexOfFirst returns -1 when there is
                // none, which skips the update.
                fragment.adapter.items.indexOfFirst {
                    it is MenuCustomisationHeaderData
                }.also {
                    if (it >= 0) {
                        (fragment.adapter.getItem(it) as? MenuCustomisationHeaderData)?.also { data ->
                            data.nutrition = p0.nutrition
                            data.resCardData = carData
                            data.menuType = CustomizationType.HealthyMeal
                            val secondaryPill = p0.secondaryPillTags
                            // Without secondary pill tags the previous tag list is kept; if the
                            // view model is not a healthy one, or the curator yields nothing, the
                            // list becomes empty.
                            if (secondaryPill != null) {
                                data.tagsList = (fragment.getViewModel7() as? HealthyCustomisationViewModel)
                                    ?.getCurator()?.getTags(secondaryPill)?.mapNotNull { snippetTag ->
                                        snippetTag.tagData
                                    } ?: emptyList()
                            }
                            // The payload 1 lets the header row rebind partially rather than
                            // fully.
                            fragment.adapter.notifyItemChanged(it, 1)
                        }
                    }
                }
            }
            // Kinds 1, 2 and the wallet-cart kind stand in MenuLiveDataObserverUnheldCases.kt: nothing builds
            // this observer with them.
        }
    }

}
