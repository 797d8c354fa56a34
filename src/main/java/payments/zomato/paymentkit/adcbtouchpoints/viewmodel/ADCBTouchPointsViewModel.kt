/*
 * Turns a step held in the SavedStateHandle into a payable amount, the remaining payable, currency
 * labels and whether submit is allowed, using page data captured from the repository. A mediator
 * that is observed forever listens to both the saved step and the page data, so the labels are
 * recomputed when either one changes. The labels stay empty until page data has arrived.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.common.PaymentParamUtils
import com.library.zomato.ordering.utils.LiveDataUtils
import kotlin.math.roundToInt
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.repository.TouchPointRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class ADCBTouchPointsViewModel(
    savedStateHandle: SavedStateHandle,
    val paymentRequest: PaymentRequest,
    val card: ZCard,
    internal val repository: TouchPointRepository,
) : ViewModel()
{
    /**
     * Set only when a repository response carries non-null data, and reading it before then
     * throws, so the progress handling checks isInitialized first.
     */
    lateinit var touchPointPageData: TouchPointData

    val mutableHeader = MutableLiveData<String>()
    val header: LiveData<String> = mutableHeader

    val mutableSubtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = mutableSubtitle

    val mutableFooter = MutableLiveData<String>()
    val footer: LiveData<String> = mutableFooter

    private val mutableAmountLabel = MutableLiveData<String>()
    val amountLabel: LiveData<String> = mutableAmountLabel

    val mutableCreditsLabel = MutableLiveData<String>()
    val creditsLabel: LiveData<String> = mutableCreditsLabel

    private val mutableRoundedAmountLabel = MutableLiveData<String>()
    val roundedAmountLabel: LiveData<String> = mutableRoundedAmountLabel

    val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    val mutableCtaText = MutableLiveData<String>()
    val ctaText: LiveData<String> = mutableCtaText

    val mutableHint = MutableLiveData<String>()
    val hint: LiveData<String> = mutableHint

    val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> = mutableProgress

    private val mutableSubmitEnabled = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> = mutableSubmitEnabled

    val mutableCloseEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = mutableCloseEvent

    val mutableProgressAmount = MutableLiveData<Float>()
    val progressAmount: LiveData<Float> = mutableProgressAmount

    internal val mutableErrorEvent = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>> = mutableErrorEvent

    /**
     * Backed by the SavedStateHandle under PROGRESS_KEY, so the chosen step survives recreation;
     * it is null until something sets it.
     */
    val savedProgress: MutableLiveData<Int> = savedStateHandle.getLiveData(PROGRESS_KEY)

    // The step equal to [progress] maps to the payable amount capped at the balance, every other step to five per step
    fun progressToAmount(p: Int): Float {
        // Here progress is the separate progress LiveData, not savedProgress, so while it is null
        // every step uses five per step. For example, p = 3 gives 15.0; with balance 40, amount
        // 100 and credits 30, the payable 70 is capped to 40.0, rounded to cents.
        return if (p != progress.value) (p * 5).toFloat() else {
            val balance = PaymentParamUtils.toAmount(touchPointPageData.balance)
            val payable = PaymentParamUtils.toAmount(paymentRequest.amount) - PaymentParamUtils.toAmount(paymentRequest.credits)
            ((if (payable >= balance) balance else payable) * 100.0).roundToInt() / 100.0f
        }
    }

    fun refreshProgressAmount() {
        // Needs a saved step, since !! throws on null, and page data when that step equals
        // progress.
        mutableProgressAmount.value = progressToAmount(savedProgress.value!!)
    }

    /**
     * Declared before init so it already exists when the mediator adds it as a source; that source
     * keeps it observed, which is what runs the capture of touchPointPageData.
     */
    val touchPointDataLiveData: MediatorLiveData<*> = LiveDataUtils.map(repository.touchPointData) { data ->
        data?.data?.let { touchPointPageData = it }
        data
    }

    init {
        val touchPointsProgressMediator = MediatorLiveData<Int>()
        touchPointsProgressMediator.addSource(savedProgress) { progress ->
            if (::touchPointPageData.isInitialized) {
                val amountValue = progressToAmount(progress)
                // Remaining payable after the chosen amount, rounded to cents: amount 100, credits
                // 30 and a chosen 40 give 30.0.
                val credits = ((PaymentParamUtils.toAmount(paymentRequest.amount) - PaymentParamUtils.toAmount(paymentRequest.credits) - amountValue) * 100.0)
                    .roundToInt() / 100.0f
                // A zero amount can always be submitted, but a positive one must reach minLimit,
                // so with minLimit 10 an amount of 5 disables submit.
                mutableSubmitEnabled.value = if (amountValue > 0f)
                    amountValue >= PaymentParamUtils.toAmount(touchPointPageData.minLimit) else true
                mutableAmountLabel.value = "${touchPointPageData.currency} $amountValue"
                mutableRoundedAmountLabel.value = "${touchPointPageData.currency} $credits"
            }
        }
        touchPointsProgressMediator.addSource(touchPointDataLiveData) {
            // Re-setting the same value re-dispatches it to the savedProgress source above, so the
            // labels are computed once page data arrives; with no saved step nothing happens.
            savedProgress.value?.let { savedProgress.value = it }
        }
        touchPointsProgressMediator.observeForever {
            // Only keeps the mediator active so that it follows the saved progress
        }
    }

    companion object {
        const val PROGRESS_KEY = "tp_progress"
    }
}
