/*
 * Supplies the row listener for the card tokenisation screen. Only the option action does
 * anything: it opens a verification flow for the tapped card and records a tracking event.
 */
package payments.zomato.paymentkit.tokenisation

import android.view.View
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class CardClickEvent(fragment: CardTokenisationFragment) : ClickEvent {
    override val listener: PaymentOptionViewHolder.PaymentOptionListener = CardOptionListener(fragment)

    class CardOptionListener(val fragment: CardTokenisationFragment) : PaymentOptionViewHolder.PaymentOptionListener {
        override fun onItemClick(view: View, option: PaymentOption) {
            // Not Needed
        }

        // Returns early unless the option wraps a ZCard and has a non-null tokenisation action.
        // For example, a ZCard whose extraData has no tokenisationInfoData is ignored.
        override fun onOptionAction(option: PaymentOption) {
            val card = (option?.optionObject as? ZCard)?.takeIf {
                option.extraData?.tokenisationInfoData?.action != null
            } ?: return

            // Stored on the fragment before launching, so the fragment holds the card that the
            // started activity was opened for.
            fragment.card = card
            fragment.startActivityForResult(
                PaymentsFragmentContainerActivity.createIntent(
                    fragment.activity,
                    card,
                    "deeplink",
                    "deeplink"
                ),
                10
            )
            // Tracked after the activity is launched, with the card id as a string.
            PaymentTrackingHelper2.trackEventWithOptionals(
                "SDKVerifyNowTapped", card.cardId.toString(),
                "deeplink"
            )
        }

        override fun onItemLongClick(view: View, option: PaymentOption) {
            // Not Needed
        }

    }
}
