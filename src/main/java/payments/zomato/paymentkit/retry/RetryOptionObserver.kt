/*
 * Turns values from an observed source into changes on a RetryFragment: index 0 sets the subtitle
 * text, and any other index handles a PaymentAction from the retry list. For a SELECT action, the
 * type of the option's object decides the result extra key and the tracking label. Saved methods
 * are returned at once through finishWithResult, each after a
 * "SDKRetryRecommendedPaymentOptionSelected" event. The marker entry instead opens the full
 * payment options screen and leaves the retry screen open until that screen returns.
 */
package payments.zomato.paymentkit.retry

import android.content.Intent
import androidx.lifecycle.Observer
import payments.zomato.bindTextAndColor
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.retry.recyclerview.RetryRecyclerViewMarker
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

// index 0 binds the subtitle text; any other index handles payment option actions
class RetryOptionObserver(
    val fragment: RetryFragment,
    val index: Int
) : Observer<Any?> {
    /**
     * Runs on every emission; `with(fragment)` resolves subTitle, trackId, flowType, context and
     * the result helpers against the owning fragment.
     */
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (index) {
                0 -> {
                    // A value that is not a String or null fails the cast with ClassCastException.
                    subTitle.bindTextAndColor(value as String?, null)
                }
                else -> {
                    val paymentAction = (value as PaymentAction?)
                    // A null action, a null payload or a payload of another type all make the
                    // `!is` test true, so the emission is dropped without any tracking or
                    // navigation.
                    if (paymentAction?.payload !is PaymentOption) {
                        return
                    }
                    // The explicit cast is needed because the compiler does not carry the smart
                    // cast across the property access; the check above ensures the cast succeeds
                    // at this point.
                    val option = paymentAction.payload as PaymentOption
                    // Only SELECT is acted on; every other action value falls to the empty branch
                    // and is ignored.
                    when (paymentAction.actions) {
                        Actions.SELECT -> {
                            // Branch order matters only when one object matches more than one
                            // type; the first matching `is` branch wins, and objects of no listed
                            // type are ignored.
                            when (option.optionObject) {
                                is Subtype -> {
                                    val subtype = option.optionObject as Subtype
                                    val resultIntent = Intent().apply {
                                        // The Subtype is placed under "generic_payment_method",
                                        // which is the key the receiver of the result must read.
                                        putExtra("generic_payment_method", subtype)
                                    }
                                    // Arguments are the event name, trackId, a method label (here
                                    // the subtype's own type), the id as a string, and flowType,
                                    // or the option's description when flowType is null.
                                    PaymentTrackingHelper2.trackEvent(
                                      "SDKRetryRecommendedPaymentOptionSelected",
                                      trackId,
                                      subtype.type,
                                      subtype.id.toString(),
                                      flowType ?: subtype.description
                                    )
                                    // The result intent is built and the event tracked before
                                    // finishing, so both happen before the fragment hands back its
                                    // result.
                                    finishWithResult(resultIntent, false)
                                }
                                is ZUPICollect -> {
                                    // UPI collect options are identified for tracking by their
                                    // VPA, converted with toString.
                                    val zUPICollect = option.optionObject as ZUPICollect
                                    val resultIntent = Intent().apply {
                                        putExtra("upi_collect", zUPICollect)
                                    }
                                    PaymentTrackingHelper2.trackEvent(
                                      "SDKRetryRecommendedPaymentOptionSelected",
                                      trackId,
                                      "upi_collect",
                                      zUPICollect.vpaID.toString(),
                                      flowType ?: zUPICollect.description
                                    )
                                    finishWithResult(resultIntent, false)
                                }
                                is ZWallet -> {
                                    // The `is` check above has already shown the object is
                                    // non-null, so the nullable cast and the safe calls below
                                    // always see a wallet.
                                    val zWallet = option.optionObject as ZWallet?
                                    val resultIntent = Intent().apply {
                                        putExtra("linked_wallet", zWallet)
                                    }
                                    PaymentTrackingHelper2.trackEvent(
                                      "SDKRetryRecommendedPaymentOptionSelected",
                                      trackId,
                                      "wallet",
                                      zWallet?.wallet_id.toString(),
                                      flowType ?: zWallet?.description
                                    )
                                    finishWithResult(resultIntent, false)
                                }
                                is ZCard -> {
                                    val zCard = option.optionObject as ZCard?
                                    val resultIntent = Intent().apply {
                                        putExtra("saved_card", zCard)
                                    }
                                    // Saved cards are labelled "card" and identified by cardId in
                                    // the tracking call.
                                    PaymentTrackingHelper2.trackEvent(
                                      "SDKRetryRecommendedPaymentOptionSelected",
                                      trackId,
                                      "card",
                                      zCard?.cardId.toString(),
                                      flowType ?: zCard?.description
                                    )
                                    finishWithResult(resultIntent, false)
                                }
                                is ZUpi -> {
                                    val zUpi = option.optionObject as ZUpi?
                                    val resultIntent = Intent().apply {
                                        putExtra("upi_data", zUpi)
                                    }
                                    PaymentTrackingHelper2.trackEvent(
                                      "SDKRetryRecommendedPaymentOptionSelected",
                                      trackId,
                                      "upi",
                                      zUpi?.upiId.toString(),
                                      flowType ?: zUpi?.description
                                    )
                                    finishWithResult(resultIntent, false)
                                }
                                is ZBank -> {
                                    // The option type picks one string that serves as both the
                                    // extra key and the tracking label. For example, a ZBank shown
                                    // as BANK_TRANSFER is stored under "bank_transfer" and tracked
                                    // as "bank_transfer", while one shown as BANK uses
                                    // "saved_bank".
                                    val paramType: String = when (option.optionType) {
                                        PaymentOptionType.BANK -> "saved_bank"
                                        PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                        else -> ""
                                    }

                                    val zBank = option.optionObject as ZBank?
                                    val resultIntent = Intent().apply {
                                        // Because the key comes from paramType, the receiver must
                                        // check both bank keys to find a ZBank result.
                                        putExtra(paramType, zBank)
                                    }
                                    PaymentTrackingHelper2.trackEvent(
                                      "SDKRetryRecommendedPaymentOptionSelected",
                                      trackId,
                                      paramType,
                                      zBank?.id.toString(),
                                      flowType ?: zBank?.description
                                    )
                                    finishWithResult(resultIntent, false)
                                }
                                is ZPayOnDelivery -> {
                                    // This branch uses a non-null cast, so the id and description
                                    // are read directly without safe calls.
                                    val zPayOnDelivery = option.optionObject as ZPayOnDelivery
                                    val resultIntent = Intent().apply {
                                        putExtra("saved_pay_on_delivery", zPayOnDelivery)
                                    }
                                    PaymentTrackingHelper2.trackEvent(
                                      "SDKRetryRecommendedPaymentOptionSelected",
                                      trackId,
                                      "pay_on_delivery",
                                      zPayOnDelivery.id.toString(),
                                      flowType ?: zPayOnDelivery.description
                                    )
                                    finishWithResult(resultIntent, false)
                                }
                                is RetryRecyclerViewMarker -> {
                                    // The marker is a list entry rather than a payment method, so
                                    // it produces no result intent; instead it opens the full
                                    // options screen built from the fragment's own context.
                                    val intent = Intent(context, PaymentOptionsActivity::class.java)
                                    // SELECT page type together with the fragment's
                                    // paymentMethodRequest lets the options screen show the same
                                    // request the retry screen was built for.
                                    intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
                                    intent.putExtra(
                                        "payment_method_request",
                                        paymentMethodRequest
                                    )
                                    // This path records a different event,
                                    // "SDKRetrySelectOtherPaymentMethodTapped", with only trackId
                                    // and flowType.
                                    PaymentTrackingHelper2.trackEventWithOptionals(
                                      "SDKRetrySelectOtherPaymentMethodTapped",
                                      trackId,
                                      flowType
                                    )
                                    // The choice made on the options screen comes back through the
                                    // fragment's activity-result callback under request code 2,
                                    // not through this observer.
                                    startActivityForResult(intent, 2)
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
