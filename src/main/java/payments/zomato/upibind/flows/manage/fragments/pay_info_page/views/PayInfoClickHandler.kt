/*
 * Runs one of several click actions, chosen by the integer type. The two untyped constructor
 * values are cast to whatever that action needs: a bottom-snippet right button opens a generic
 * bottom sheet, and a popular-bank tile is passed to its PopularBankView. An error-snippet icon
 * goes to UpiGenericBottomSheet, and any other type runs a retry lambda and then hides an error
 * view. Only the caller keeps each type matched with its value types. A mismatched pair fails its
 * cast with ClassCastException when clicked.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.PopularBankView
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

/**
 * A click listener shared by several views; [type] selects the action that runs
 * with [linkText] and [fragment].
 */
class PayInfoClickHandler(
    val linkText: Any?,
    val type: Int,
    val fragment: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_BOTTOM_SNIPPET_RB -> {
                val model = linkText as PayInfoPageResponseContainer
                val fragment = fragment as PayInfoPageFragment
                // The click is tracked even when the button has no clickAction.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(model.bottomSnippet?.rightButton)
                model.bottomSnippet?.rightButton?.clickAction?.also {
                    fragment.openGenericBottomSheet(it)
                }
            }
            TYPE_POPULAR_BANK -> {
                val popularBankView = linkText as PopularBankView
                val bankItem = fragment as PopularBankViewData
                popularBankView.onBank2Clicked(bankItem)
            }
            TYPE_ICON_ERROR_SNIPPET -> {
                val iconData = linkText as IconData
                val sheet = fragment as UpiGenericBottomSheet
                UpiGenericBottomSheet.handleIconClick(iconData, sheet)
            }
            else -> {
                // Every type other than 0, 1 and 2 lands here, so such a handler must carry a
                // lambda and a View.
                @Suppress("UNCHECKED_CAST")
                val retry: () -> Unit = linkText as (() -> Unit)
                val errorSnippet = fragment as View
                retry.invoke()
                errorSnippet.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TYPE_BOTTOM_SNIPPET_RB = 0
        private const val TYPE_POPULAR_BANK = 1
        private const val TYPE_ICON_ERROR_SNIPPET = 2
    }
}
