/*
 * Adapts the shared customisation delegate to a box combo opened from the menu or from the cart.
 * Items chosen in the cart live in listener.selectedItems, keyed by menu item id with one entry
 * per cart line, and each hook picks the entry whose uuid matches customizationHelperData.uuid.
 * Instructions, quantity and selections are copied from that entry into the menu item. When
 * filterVR is set, the add button reads as an update and, in cart mode, the item's tabs config is
 * cleared.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.SpannableString
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.commons.helpers.ResourceHelper

class BoxComboCartViewModel(menuId: Int,
                            override val repo: MenuCartRepository,
                            customizationHelperData: CustomizationHelperData,
                            listener: MenuCartRepo?) : CustomisationRepoDelegate(menuId,
                                                                         repo,
                                                                         CustomizationType.Menu,
                                                                         customizationHelperData = customizationHelperData,
                                                                         listener = listener) {

    override fun canProceed(init: Boolean): Boolean {
        // Returns true only after the first, initial check.
        return !init
    }

    override fun isFilterApplied(): Boolean {
        return false
    }

    override fun getDefaultCount(): Int {
        // Uses the live quantity, or 1 when none has been posted yet.
        return quantityLive.value ?: 1
    }


    override fun postAddButtonMessage(data: AddButtonMessageData) {
        // With filterVR the incoming message is replaced by the plain update string; otherwise it
        // is posted unchanged.
        val boxComboAddButtonMessage = if (customizationHelperData.filterVR)
            AddButtonMessageData(message = SpannableString(ResourceHelper.getString(R.string.update)))
        else
            data
        addButtonMessageLive.postValue(boxComboAddButtonMessage)
    }

    override fun updateGroupTemplateInfo(item: ZMenuItem) {
        // Only in cart mode are the saved instructions copied in, before the base class builds its
        // group info from the item.
        if (customizationHelperData.customizationType == CustomizationType.Cart) {
           val sechduledItem = listener?.selectedItems
               ?.get(item.id)
               ?.find {
                   it.uuid == customizationHelperData.uuid
               }

            if(sechduledItem!=null){
                item.customisationMessageInfoList = sechduledItem.instructions

            }
        }
        super.updateGroupTemplateInfo(item)
    }


    override fun onItemSelectedHook(item: ZMenuItem) {
        // If no cart line matches the uuid, the count is left as it is.
        var selectedOItem = listener?.selectedItems
            ?.get(item.id)
            ?.find {
                it.uuid == customizationHelperData.uuid
            }

        selectedOItem?.let {
            updateItemCount(it.quantity, true)
        }

    }

    override fun onItemReady(item: ZMenuItem) {

        var selectedOItem: OrderItem? =  null

        // Clearing the tabs config needs both filterVR and cart mode.
        if (customizationHelperData.filterVR) {
            if (customizationHelperData.customizationType == CustomizationType.Cart) {
                item.customisationTabsConfig = null
            }
        }


        selectedOItem = listener?.selectedItems
            ?.get(item.id)
            ?.find {
                it.uuid == customizationHelperData.uuid
            }

            // Selections saved on the matching cart line are restored onto the item, together with
            // autoSelectedNameSlugs.
            selectedOItem?.let {
                MenuCartHelper.restoreSelectionsFromCart(it, item, autoSelectedNameSlugs)
            }

    }

}
