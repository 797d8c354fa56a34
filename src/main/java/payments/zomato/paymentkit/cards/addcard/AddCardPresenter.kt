/*
 * Drives the add-card screen. It reads its launch options from the Bundle, fetches card validation
 * data, tokenizes a card with a retry budget, and checks a typed number against the current card
 * network. Callers must set cardType before validating, because without it every number is
 * rejected. The view is held weakly, so view updates are skipped once the view is gone.
 */
package payments.zomato.paymentkit.cards.addcard

import android.os.Bundle
import android.text.TextUtils
import java.lang.ref.WeakReference
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.request.CardNetwork
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.response.CardValidationModel
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeRequest
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class AddCardPresenter(activity: AddCardView, bundle: Bundle) {
    private var promoData: String? = ""
    private var source: String? = ""
    @JvmField
    var appId: String? = ""
    @JvmField
    var paymentSettingsPage: String? = ""
    var subtype: Subtype? = null
    @JvmField
    var view: WeakReference<AddCardView> = WeakReference(activity)

    // For Card Validity Check
    @JvmField
    var lastResponse: CardValidationModel? = null
    var cardType: CardNetwork? = null

    @JvmField
    var cardTypes: List<CardNetwork>? = null

    /**
     * promo_data is read only when a source key exists. Otherwise promoData keeps its empty
     * default, as appId and paymentSettingsPage do when their keys are absent.
     */
    init {

        if (bundle.containsKey("source")) {
            source = bundle.getString("source")
            promoData = bundle.getString("promo_data")
        }

        // This is read without a key check, so a missing key leaves subtype null.
        subtype = bundle.getSerializable("subtype") as Subtype?

        if (bundle.containsKey("app_id")) {
            appId = bundle.getString("app_id")
        }

        if (bundle.containsKey("payment_settings_page")) {
            paymentSettingsPage = bundle.getString("payment_settings_page")
        }
    }

    /**
     * Sends the card validation request. The response handler receives the method id, the subtype
     * key and this presenter, bundled together as RetryParams.
     */
    fun addPaymentMethod(paymentMethodId: Int, subtypeKey: String?) {
        val retryParams = RetryParams(paymentMethodId, subtypeKey, this)

        val headers = FormBody.Builder().apply {
            addNonBlankHeader("payment_method_type", subtypeKey)
            addNonBlankHeader("source", source)
            addNonBlankHeader("payment_settings_page", paymentSettingsPage)
            if (!TextUtils.isEmpty(promoData)) {
                addNonBlankHeader("promo_data", promoData)
            }
        }.build()

        PaymentSdkState.paymentService.getCardValidationData(headers)
            .enqueue(CardDetailsResponseHandler(retryParams))
    }

    /**
     * Each call sends one tokenize request. retriesLeft is the number of attempts still allowed,
     * and a value of zero or less returns at once without touching the view.
     */
    fun tokenizeCard(card: ZomatoCard, retriesLeft: Int) {
        if (retriesLeft <= 0) {
            return
        }

        view.get()?.setLoading(true)

        val request = CardTokenizeRequest(
            card.firstName,
            card.allDigits,
            card.cardExpiryMonth,
            card.cardExpiryYear
        )

        PaymentSdkState.globalWincellarService.tokenize(
            request.firstName,
            request.cardNumber,
            request.expiryMonth.toString(),
            request.expiryYear.toString()
        ).enqueue(
            CardTokenizeResponseHandler(TokenizeCardHandler(this, card, retriesLeft))
        )
    }

    /** Carries the card being tokenized; CardTokenizeResponseHandler reads presenter and card. */
    class TokenizeCardHandler(
        @JvmField val presenter: AddCardPresenter,
        @JvmField val card: ZomatoCard,
        private val retriesLeft: Int
    ) : TokenizeCallback {
        /**
         * Tracks the failure, then retries with one fewer attempt. With retriesLeft at 2, the
         * first error retries with 1 and shows nothing. The second error shows the message and
         * calls tokenizeCard with 0, which returns immediately.
         */
        fun onError(message: String) {
            PaymentTrackingHelper2.trackEvent(
                "SDKTokenizeFailure",
                message,
                null,
                null,
                ZomatoAddCardActivity.getTrackingSource(presenter.paymentSettingsPage)
            )

            if (retriesLeft - 1 <= 0) {
                presenter.view.get()?.showError(message)
            }

            presenter.tokenizeCard(card, retriesLeft - 1)
        }
    }

    /**
     * Strips every non-digit, then requires a known card network, a passing Luhn check when that
     * network uses one, and a length among the network's allowed lengths.
     */
    fun isValidCardNumber(cardNumberWithSpaces: String, subtypeKey: String?): Boolean {
        val cardNumber = cardNumberWithSpaces.replace("[\\D]".toRegex(), "")

        val cardType = cardType ?: return false

        // invalid Card
        if (cardType.isLuhn && !isLuhnValid(cardNumber)) {
            // A Luhn failure always returns false. It is tracked, with the first six digits and
            // the length, only when the number is longer than six digits and already has an
            // allowed length.
            val cardLength = cardNumber.length
            if (cardLength > 6) {
                for (i in cardType.lengths.indices) {
                    if (cardLength == cardType.lengths[i]) {
                        PaymentTrackingHelper2.trackEvent(
                            "SDKPaymentMethodInvalidCardEntered",
                            cardNumber.substring(0, 6),
                            cardLength.toString(),
                            subtypeKey,
                            ZomatoAddCardActivity.getTrackingSource(paymentSettingsPage)
                        )
                        return false
                    }
                }
            }
            return false
        }

        for (i in cardType.lengths.indices) {
            if (cardNumber.length == cardType.lengths[i]) {
                return true
            }
        }
        return false
    }

    /**
     * Luhn check: it drops the check digit and doubles every second digit of the rest from the
     * right, subtracting 9 from any result of 10 or more. It then compares the last digit of the
     * sum times 9 with the check digit. For 59, the payload 5 doubles to 10, which becomes 1; the
     * sum is 1, and 9 ends in 9, so the number is valid.
     */
    private fun isLuhnValid(cardNumber: String): Boolean {
        val res = cardNumber.replace("[\\D]".toRegex(), "")

        var lastNumber = ' '

        var largeNumber: String?

        var number = ""
        // An empty string, including one that had no digits, is invalid.
        if (res.isNotEmpty()) {
            lastNumber = res.get(res.length - 1)
            largeNumber = res.substring(0, res.length - 1)
            val dummyArray = IntArray(largeNumber.length)
            for (i in largeNumber.indices) {
                dummyArray[i] = Character.getNumericValue(largeNumber[i])
            }
            // k starts at the digit next to the check digit, so doubling lands on the 2nd, 4th and
            // so on digits from the right of the full number.
            var k = dummyArray.size - 1
            while (k >= 0) {
                dummyArray[k] = dummyArray[k] + dummyArray[k]
                if (dummyArray[k] >= 10) {
                    dummyArray[k] = dummyArray[k] - 9
                }
                k -= 2
            }

            var sum = 0
            for (i in dummyArray.indices) {
                sum += dummyArray[i]
            }

            number = "" + (sum * 9)
            number = number.substring(number.length - 1)
        } else {
            return false
        }
        return !(lastNumber != number.get(0))
    }

}
