/*
 * Builds a CustomisationSelection from a menu item and its stepper customisation data. The menu
 * group, currency and currency-suffix flag come from the stepper data, and the selected state
 * comes from the item itself.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection

object MenuCustomisationMapper {

    fun toCustomisationModel(originalItem: ZMenuItem,
                             itemData: StepperCustomisationData
    ) : CustomisationSelection {
        return CustomisationSelection(originalItem,
            itemData.zMenuGroup,
            itemData.currency,
            itemData.isCurrencySuffix,
            originalItem.isSelected)
    }
}
