/*
 * Moves the recharge cart's selection to the tapped pill and copies its value into the amount
 * input. It then rebinds the input and each pill view from cartView.inputData, and passes that
 * data to cartView.interaction.
 */
package payments.zomato.wallet.rechargeCart.view

import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData

class PillSelectionHandler(
    private val cartView: CartInputView
) : PillView2.PillClickListener {
    override fun onPillClick(data: ZWalletPillData?) {
        data ?: return

        // Only an unselected pill acts on a tap. A tap on a selected pill, or on one whose
        // isSelected is null, is ignored.
        if (data.isSelected == false) {
            cartView.inputData?.zWalletPillsData?.find { it.isSelected == true }?.let { oldSelected ->
                cartView.updatePillStyle(oldSelected, false)
            }

            cartView.updatePillStyle(data, true)

            // A null pill value becomes 0f, so the amount and its formatted text both fall back to
            // zero.
            cartView.inputData?.inputTypeData?.amount = data.value ?: 0f
            cartView.inputData?.inputTypeData?.text =
                ZWalletUtil.formatAmount(data.value ?: 0f, cartView.inputData?.inputTypeData?.prefix)

            cartView.inputData?.inputTypeData?.let {
                cartView.inputHolder.bindInputType(it)
            }

            // Pill views are matched to data by index, so the container's children must stay in
            // the same order as zWalletPillsData.
            cartView.inputData?.zWalletPillsData?.forEachIndexed { index, pillData ->
                (cartView.pillsContainer.getChildAt(index) as? PillView2)?.setData(pillData)
            }

            cartView.interaction?.onCartBound(cartView.inputData)
        }
    }
}
