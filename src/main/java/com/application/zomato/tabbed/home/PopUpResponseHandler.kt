/*
 * Acts on an instruction response only when its status is "success" in any letter case, and then
 * only on the first success action. A "custom_alert" action carrying AlertData opens an offer
 * popup on the home activity, and any other action goes to the shared action resolver.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.ui.atomiclib.data.AlertData

class PopUpResponseHandler(private val activity: HomeActivity) :
    Function1<InstructionCommonResponse, Unit> {
    override fun invoke(data: InstructionCommonResponse) {
        val successStatus = data.status?.lowercase() == "success"
        if (successStatus) {
            if (data.successActionList?.getOrNull(0)?.actionType == "custom_alert") {
                val alertData =
                    (data.successActionList?.getOrNull(0)?.actionData as? AlertData) ?: return
                OfferPopupHelper.showAlertPopup(activity, activity, alertData, null)
            } else {
                data.successActionList?.getOrNull(0).resolveActionItemIfPresent(
                    activity,
                    null,
                    null
                )
            }
        }
    }
}
