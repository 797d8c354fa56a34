/*
 * Handles a tap on a document pill. The selection moves from the previously selected document to
 * the tapped one, both pills are restyled, and the shared text input is rebound to the new
 * document's field. Every pill is then redrawn, the tap is logged and the presenter's interaction
 * is notified. All of this reads and writes presenter.documentData, so the pills, the input view
 * and the listeners share one state.
 */
package payments.zomato.wallet.userdetails.view

import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData
import payments.zomato.wallet.rechargeCart.view.PillView2
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentItemData

class DocumentPillClickListener(val item: ZWalletUserDetailsDocumentItemData?, val presenter: ZWalletUserDetailsDocumentView) : PillView2.PillClickListener {
    override fun onPillClick(data: ZWalletPillData?) {
        if (data == null)
            return
        // This runs only when this listener's item is unselected, so tapping the already selected
        // pill or having a null item does nothing.
        if (item?.isSelected == false) {
            val d = presenter.documentData

            // The tapped document is found by matching its id against the pill data. Example: with
            // A selected and B tapped, B becomes selected with active colors, A is cleared with
            // default colors, and var1 is logged as A's id.
            val selected = d?.items?.firstOrNull { it?.id == data?.id }
            val selectedPrev = d?.items?.firstOrNull { it?.isSelected == true }

            val pillPrev: ZWalletPillData? = selectedPrev?.pillData
            data?.apply {
                bgColor = d?.zWalletColorDataModel?.activeBgColorData
                borderColor = d?.zWalletColorDataModel?.activeBorderColorData
            }

            selected?.apply {
                isSelected = true
            }

            data?.apply {
                isSelected = true
            }

            selectedPrev?.isSelected = false

            pillPrev?.apply {
                isSelected = false
                bgColor = d?.zWalletColorDataModel?.defaultBgColorData
                borderColor = d?.zWalletColorDataModel?.defaultBorderColorData
            }

            val last = d?.items?.lastOrNull { it?.isSelected == true }

            // Rebind the input field to the text field of the last selected document
            last?.let { lastSelected ->
                val hasFocus = presenter.inputView.textInputField.editText.hasFocus()
                // Focus is read before zInputTypeData is replaced so that bindData can keep it on
                // the field.
                d?.zInputTypeData = ZInputTypeZWalletUserDetailsData(lastSelected.textField)
                d?.zInputTypeData?.let {
                    presenter.inputView.bindData(it, hasFocus, true)
                }
            }

            // Pill child views are matched to items by index, so the items and the pillContainer
            // children must stay in the same order.
            d?.items?.forEachIndexed { index, item ->
                (presenter.pillContainer.getChildAt(index) as? PillView2)?.setData(item?.pillData)
            }

            selected?.apply {
                buttonData?.let {
                    TrackerHolder.tracker?.trackEvent(it, "tap", additionalParams = mapOf("var1" to (selectedPrev?.id ?: "")))
                }
            }
            d?.let { presenter.interaction?.onDocumentSelected(it) }
        }
    }
}
