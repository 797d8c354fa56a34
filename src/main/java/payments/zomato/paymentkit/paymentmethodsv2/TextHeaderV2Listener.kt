/*
 * Handles a tap on a TextHeaderV2 header the same way as the other headers: the view model inserts
 * items for its id, and a shrink-section event is tracked with the id and the header's text.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class TextHeaderV2Listener(private val activity: PaymentOptionsActivity) :
    TextHeaderV2ViewHolder.TextHeaderListener {
    override fun onHeaderClick(sectionTextHeaderv2: TextHeaderV2) {
        activity.viewModel.insertSectionItems(sectionTextHeaderv2.id)
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsShrinkSection",
            sectionTextHeaderv2.id.toString(),
            sectionTextHeaderv2.zTextRvData?.textData?.text.toString()
        )
    }
}
