/*
 * Carries the popular banks that PopularBankView shows together as a single list item; a null list
 * hides all of its slots.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

data class PopularBankData(
    var list: List<PopularBankViewData>? = null
) : UniversalRvData
