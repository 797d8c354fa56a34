/*
 * Turns the cart page response into payment SDK data and checkout button states. paymentData maps
 * each repository result through getPaymentSdkData, and the fragment uses that data to start the
 * payment SDK. The SDK callbacks call updateButtonForInstrument, which records a
 * TriviaCartButtonState in cartState and posts a CartButtonData to buttonState. The fragment
 * observes buttonState and renders it. cartState is shared: the callbacks write the selected
 * instrument, and the fragment reads it while adjusting each button update.
 */
package com.zomato.gamification.trivia.cart

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.mediate
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.gamification.GamificationCurator
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData

class TriviaCartViewModel(
    config: TriviaGenericPageConfig,
    cartRepo: TriviaCartRepository,
    curatorInterface: GamificationCurator
) : TriviaGenericViewModel(config, cartRepo, curatorInterface) {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Ignores modelClass and always builds a TriviaCartViewModel, so it must only be asked for
         * that class. Any other class fails at the unchecked cast when the result is used.
         */
        class TriviaCartViewModelFactory(
            private val config: TriviaGenericPageConfig,
            private val repo: TriviaCartRepository,
            private val curatorInterface: GamificationCurator
        ) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TriviaCartViewModel(config, repo, curatorInterface) as T
            }
        }
    }

    /**
     * Written by TriviaCartPaymentCallbacks and updateButtonForInstrument, and read by the
     * fragment's buttonState observer.
     */
    val cartState = CartPaymentState()

    /**
     * Assigned by the fragment each time payment data arrives; null until then.
     */
    var paymentSdk: PaymentSdkClient? = null

    /**
     * Emits null for loading or failed results, and for successful responses that are not
     * TriviaCartResponseModel. The fragment ignores those nulls.
     */
    val paymentData: MediatorLiveData<GenericPaymentSdkData?> = repo.resultLiveData.mediate { pageData -> getPaymentSdkData(pageData) }

    /**
     * The payment data of a successful cart page; any other status or response type gives null.
     */
    private fun getPaymentSdkData(pageData: Resource<TriviaLobbyResponse>?): GenericPaymentSdkData? =
        if (pageData?.status == Resource.Status.SUCCESS) {
            (pageData.data as? TriviaCartResponseModel)?.paymentSdkData
        } else {
            null
        }
    /**
     * Written with postValue so that payment callbacks may run off the main thread. When several
     * posts happen before the main thread runs, observers receive only the last one.
     */
    val buttonState = MutableLiveData<GenericCartButton.CartButtonData>()

    /**
     * Chooses one of three states. A null instrument gives ADD_PAYMENT_METHOD with only an
     * add-payment action. Status "0" gives CHANGE_PAYMENT_METHOD with a change action and the
     * description as a message. Any other status gives PLACE_ORDER with a "pay using" payment row
     * and a total label. Each call records the state in cartState before posting a fresh
     * CartButtonData.
     */
    fun updateButtonForInstrument(instrument: PaymentInstrument?) {
        if (instrument == null) {
            cartState.buttonState = TriviaCartButtonState.ADD_PAYMENT_METHOD

            buttonState.postValue(GenericCartButton.CartButtonData().apply {
                hidePayment = true
                checkoutData = GenericCartButton.CheckoutData(
                    title = "",
                    subtitle = "",
                    actionText = ResourceHelper.getString(R.string.payment_add_payment)
                )
            })
            return
        }

        if (instrument.status == "0") {
            cartState.buttonState = TriviaCartButtonState.CHANGE_PAYMENT_METHOD

            buttonState.postValue(GenericCartButton.CartButtonData().apply {
                hidePayment = true
                checkoutData = GenericCartButton.CheckoutData(
                    title = "",
                    subtitle = "",
                    actionText = ResourceHelper.getString(R.string.change_payment_method)
                )
                // Called on the CartButtonData receiver from apply; a null or blank description
                // leaves the message hidden.
                applyPaymentSubtitle(instrument.description)
            })
        } else {
            cartState.buttonState = TriviaCartButtonState.PLACE_ORDER

            buttonState.postValue(GenericCartButton.CartButtonData().apply {
                hidePayment = false
                showShimmer = false
                val buttonTitle = ResourceHelper.getString(R.string.pay_using)
                // Null instrument strings become empty strings here; rightSubtitleColor is passed
                // through unchanged. Only the image URL and the two subtitles are used in the
                // payment row.
                val methodData = PaymentMethodData(
                    instrument.imageURL ?: "",
                    instrument.displayText ?: "",
                    instrument.subtitle ?: "",
                    instrument.rightSubtitle ?: "",
                    instrument.rightSubtitleColor
                )
                paymentData = GenericCartButton.PaymentData(
                    methodData.imageUrl,
                    buttonTitle,
                    methodData.subtitle1,
                    methodData.subtitle2
                )
                checkoutData = GenericCartButton.CheckoutData(
                    title = null,
                    subtitle = ResourceHelper.getString(R.string.total_label),
                    actionText = null
                )
                applyPaymentSubtitle(instrument.description)
            })
        }
    }

    /**
     * A null or blank name hides the message; for example, "   " counts as blank. Any other name
     * is shown as size-13 white text on a black background.
     */
    private fun GenericCartButton.CartButtonData.applyPaymentSubtitle(name: String?) {
        if (name.isNullOrBlank()) {
            showCartMessage = false
        } else {
            showCartMessage = true
            cartMessageBackground = ZColorData.create(
                colorRes = R.color.color_black,
                colorData = null
            )
            val messageText = TextData(name)
            cartMessageData = ZTextData.create(
                textData = messageText,
                size = 13,
                color = R.color.color_white
            )
        }
    }
}
