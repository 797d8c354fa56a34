/*
 * Handles a tap on a section text header by asking the view model to insert items for the header's
 * id. It then tracks a shrink-section event with that id and the header title.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class TextHeaderListener(private val activity: PaymentOptionsActivity) :
    SectionTextHeaderViewHolder.SectionTextHeaderListener {

    override fun onItemClick(sectionTextHeader: TextHeaderData) {
        activity.viewModel.insertSectionItems(sectionTextHeader.id)
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsShrinkSection",
            sectionTextHeader.id.toString(),
            sectionTextHeader.title
        )
    }
}
