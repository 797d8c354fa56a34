/*
 * Handles a click on an image section header by asking the view model to insert items for the
 * header's id, then tracks a shrink-section event with that id.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class ImageHeaderListener(private val activity: PaymentOptionsActivity) : ImageHeaderViewHolder.ClickListener {

    override fun onClick(sectionHeader: ImageHeader) {
        activity.viewModel.insertSectionItems(sectionHeader.id)
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentOptionsShrinkSection",
            sectionHeader.id.toString()
        )
    }
}
