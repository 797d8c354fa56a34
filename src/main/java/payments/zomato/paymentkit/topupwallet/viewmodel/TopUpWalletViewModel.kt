/*
 * Holds the wallet top-up screen's UI state as LiveData pairs: writers use the mutable field and
 * observers use the read-only view. Choosing an instrument sets the submit mode and display
 * fields, and the amount and the mode together decide whether submit is enabled. addMoney posts a
 * recharge order through the store, and verifyOrder confirms a completed payment. The store's two
 * result streams pass through AddSourceResultMapper and TopUpResultMapper, which turn them into
 * messages, state and a proceed flag.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.utils.mediate
import okhttp3.FormBody
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.topupwallet.repository.GenericResponseCallback
import payments.zomato.paymentkit.topupwallet.repository.RechargeResponseCallback
import payments.zomato.paymentkit.topupwallet.repository.TopUpWalletStore
import payments.zomato.paymentkit.wallets.ZWallet

class TopUpWalletViewModel(
    val repository: TopUpWalletStore,
    val wallet: ZWallet,
    res: Resources,
    val minAmount: Int
) : ViewModel() {

    val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    /**
     * A minAmount of 0 means no minimum, so the hint is empty and the amount starts blank. With
     * 100, the hint formats "100" with the wallet currency and the amount starts as "100".
     */
    val amountHint =
        MutableLiveData<String>(if (minAmount != 0) res.getString(R.string.renamedminimum_amount_message, minAmount.toString(), wallet.wallet_currency) else "")
    val amount = MutableLiveData<String>(if (minAmount != 0) minAmount.toString() else "")

    val mutableInstrumentSelected = MutableLiveData<Boolean>(false)
    val instrumentSelected: LiveData<Boolean> = mutableInstrumentSelected

    val mutableInstrumentImage = MutableLiveData<String>()
    val instrumentImage: LiveData<String> = mutableInstrumentImage

    val mutableInstrumentText = MutableLiveData<String>()
    val instrumentText: LiveData<String> = mutableInstrumentText

    val mutableInstrumentSubtitle = MutableLiveData<String>()
    val instrumentSubtitle: LiveData<String> = mutableInstrumentSubtitle

    val mutableInstrumentSubtitleColor = MutableLiveData<String>()
    val instrumentSubtitleColor: LiveData<String> = mutableInstrumentSubtitleColor

    val mutableInstrumentDescription = MutableLiveData<String>()
    val instrumentDescription: LiveData<String> = mutableInstrumentDescription

    /**
     * Set to 1 when a top-up starts and to 3 when verification settles, by
     * PaymentCompletionListener and TopUpResultMapper.
     */
    val mutableTopUpState = MutableLiveData<Int>()
    val topUpState: LiveData<Int> = mutableTopUpState

    val mutableIsReady = MutableLiveData(true)
    val isReady: LiveData<Boolean> = mutableIsReady

    val mutableSubmitButtonState = MutableLiveData<SubmitButtonState>()
    /**
     * The submit button's text for each state.
     */
    val submitButtonState = mutableSubmitButtonState.mediate(androidx.arch.core.util.Function<SubmitButtonState, String> {
        when (it) {
            SubmitButtonState.ADD_PAYMENT_METHOD -> res.getString(R.string.payment_add_payment)
            SubmitButtonState.CHANGE_PAYMENT_METHOD -> res.getString(R.string.change_payment_method)
            SubmitButtonState.PROCEED_TO_ADD_MONEY -> res.getString(R.string.payments_add_money)
        }
    })

    /**
     * Recomputed by updateSubmitEnabled whenever the amount or the mode changes.
     * AddSourceResultMapper also writes it directly, disabling it while a recharge order loads and
     * re-enabling it when the order settles.
     */
    val submitEnabledMediator = MediatorLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> = submitEnabledMediator

    val mutableInstrument = MutableLiveData<PaymentInstrument>()
    val instrument: LiveData<PaymentInstrument> = mutableInstrument

    val mutableIsSelectionActive = MutableLiveData<Boolean>()
    val isSelectionActive: LiveData<Boolean> = mutableIsSelectionActive

    val mutableIsProcessing = MutableLiveData<Boolean>()
    val isProcessing: LiveData<Boolean> = mutableIsProcessing

    val mutableInfoMessage = MutableLiveData<String>()
    val infoMessage: LiveData<String> = mutableInfoMessage

    /** True asks the host to fetch the default payment method; the host resets it to false. */
    val fetchDefaultPaymentMethod = MutableLiveData<Boolean>()

    /** True when pay is tapped with an instrument ready; the host resets it to false. */
    val payClickedLD = MutableLiveData<Boolean>()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below amount and
     * mutableSubmitButtonState, or addSource would receive null.
     */
    init {
        submitEnabledMediator.addSource(amount, updateSubmitEnabled())
        submitEnabledMediator.addSource(mutableSubmitButtonState, updateSubmitEnabled())
    }

    /**
     * Both mappers write to fields declared above, so these must stay after them for the same
     * initialization-order reason.
     */
    val addSourceResult = repository.rechargeLiveData.mediate(AddSourceResultMapper(this, res))

    val topUpResult = repository.popupLiveData.mediate(TopUpResultMapper(this, res))

    /**
     * Returns a new observer on each call. Submit is enabled in any mode other than
     * PROCEED_TO_ADD_MONEY, including when no mode has been set yet.
     */
    private fun updateSubmitEnabled(): Observer<Any?> {
        return Observer {
            if (mutableSubmitButtonState.value == SubmitButtonState.PROCEED_TO_ADD_MONEY) {
                val value = amount.value
                // With minAmount 100: "" or "  " disables, "0" disables, "50" disables because it
                // is below 100, and "150" enables. Text that is not digits only, such as "12.5",
                // skips both numeric checks and enables.
                submitEnabledMediator.value = if (value.isNullOrBlank()) false
                else {

                    //parse it back and if 0 or below the minimum, disable it.
                    (!(!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) || value.toDouble() != 0.0)
                            && (!(!TextUtils.isEmpty(value)
                            && TextUtils.isDigitsOnly(value)) || !(value.toDouble() < minAmount))
                }
            } else {
                submitEnabledMediator.value = true
            }
        }
    }

    /**
     * Sends the order id as the form field order_id to complete the recharge order. The response
     * goes to GenericResponseCallback, which is given the store.
     */
    fun verifyOrder(oid: String) {
        val builder = FormBody.Builder()
        builder.addNonBlankHeader("order_id", oid)
        val body = builder.build()

        // Loading is posted before the call is enqueued, so TopUpResultMapper reports progress
        // before any response can arrive.
        repository.mutablePopupLiveData.value = Resource.loading()
        repository.paymentService.completeRechargeOrder(body).enqueue(
            GenericResponseCallback(repository)
        )
    }

    /**
     * Sends the amount as entered without re-checking it. Because amount starts non-null, the `!!`
     * throws only if null is assigned later.
     */
    fun addMoney() {
        val amt = amount.value!!
        val builder = FormBody.Builder()
        builder.addNonBlankHeader("amount", amt)
        builder.addNonBlankHeader("wallet_id", wallet.wallet_id.toString())
        val body = builder.build()

        // Posting loading first makes AddSourceResultMapper disable submit before the request is
        // sent, so a second tap cannot start another order.
        repository.mutableRechargeLiveData.value = Resource.loading()
        repository.paymentService.initiateRechargeOrder(body).enqueue(
            RechargeResponseCallback(repository)
        )
    }

    /** The instrument passed its checks: start the recharge order. */
    fun proceedWithTopUp() {
        addMoney()
    }

    fun setAmount(text: CharSequence) {
        amount.value = text.toString()
    }

    fun setGenericError(resources: Resources) {
        mutableErrorMessage.value = resources.getString(R.string.payments_generic_error_message)
    }
    /**
     * Any status other than "1" switches the button to CHANGE_PAYMENT_METHOD, so only an
     * instrument with status "1" can reach PROCEED_TO_ADD_MONEY. Setting the mode also reruns the
     * submit-enabled check.
     */
    fun selectInstrument(instrument: PaymentInstrument)  {
        mutableInstrument.value = instrument
        mutableInstrumentSelected.value = true

        if (instrument.status != "1") {
            mutableSubmitButtonState.value = SubmitButtonState.CHANGE_PAYMENT_METHOD
        }
        else {
            mutableSubmitButtonState.value = SubmitButtonState.PROCEED_TO_ADD_MONEY
        }

        mutableInstrumentImage.value = instrument.imageURL
        mutableInstrumentText.value = instrument.displayText
        mutableInstrumentSubtitle.value = instrument.subtitle
        mutableInstrumentSubtitleColor.value = instrument.subtitleColor
        mutableInstrumentDescription.value = instrument.description
    }
}
