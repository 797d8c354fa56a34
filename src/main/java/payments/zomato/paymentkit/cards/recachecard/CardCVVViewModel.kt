/*
 * Drives the CVV entry screen used to re-cache a saved card. Display texts come from the card's
 * cvv details and fall back to string resources when those details are absent. The proceed flag is
 * true exactly when the typed CVV length equals the card's cvvLength. Proceeding either exposes
 * the consent popup or calls submitCvv, which sets the repo's recache result to loading and then
 * enqueues the recache call. cardTitleMapped, cardRecacheState and cardDataMapped derive screen
 * state from the repo's status streams, while consent starts from the token's pretick and is
 * flipped by taps.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import android.content.res.Resources
import android.text.TextUtils
import androidx.camera.core.ResourceMapper2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.application.zomato.R
import com.library.zomato.ordering.utils.mediate
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.request.CardRecacheRequest
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class CardCVVViewModel(
    savedStateHandle: SavedStateHandle,
    val cardReCacheModel: CardRecacheModel,
    internal val repo: CardRecacheRepository,
    app: Application
) : AndroidViewModel(app) {

    internal val resources: Resources = app.applicationContext.resources

    /**
     * Yields the model's CTA type and title pair only on a SUCCESS recache status, and null for
     * loading or error, so observers act only on success.
     */
    val cardTitleMapped: MediatorLiveData<Pair<String?, String?>?> =
        repo.cardRecacheStatus.mediate {
            when (it.status) {
                Resource.Status.SUCCESS ->
                    cardReCacheModel.ctaData?.cta?.type to cardReCacheModel.ctaData?.cta?.title
                else -> null
            }
        }

    /**
     * The recache result as a CardRecacheState (ResourceMapper2 case 13); null while loading.
     */
    val cardRecacheState = repo.cardRecacheStatus.mediate(ResourceMapper2(this, 13))

    /**
     * Passes the whole payment resource through on SUCCESS and maps every other status to null.
     */
    val cardDataMapped = repo.makePaymentStatus.mediate {
        when (it.status) {
            Resource.Status.SUCCESS ->
                it
            else -> null
        }
    }

    /**
     * Uses the formatted string built from the card name and last four digits when details are
     * missing or their title is null or empty.
     */
    val cardTitle = MutableLiveData(if (cardReCacheModel.zCard.cardCvvDetails != null &&
        !TextUtils.isEmpty(cardReCacheModel.zCard.cardCvvDetails?.title)) cardReCacheModel.zCard.cardCvvDetails?.title
    else resources.getString(R.string.payments_enter_cvv_of_card, cardReCacheModel.zCard.cardName,cardReCacheModel.zCard.lastFourDigits))
    /**
     * Falls back to the resource string only when details are absent, so present details with a
     * null header give null.
     */
    val cardHeader = MutableLiveData(if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.header else resources.getString(
        R.string.payments_enter_cvv
    )
    )
    val cardCvvHelpTitle = MutableLiveData(if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.cvvHelpTitle else "")
    val consentMessage = MutableLiveData(if (cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.consentMessage != null) cardReCacheModel.zCard.cardCvvDetails?.consentMessage else "")
    val cvvDetailsPopup : MutableLiveData<CvvDetailsPopup?> = MutableLiveData( if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.cvvDetailsPopup else null)
    val cardConsentToken: MutableLiveData<CardConsentToken?> = MutableLiveData( if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken else null)
    /**
     * Defaults to a SubmitButton labelled with the proceed string only when details are absent, so
     * present details without a submitButton give null.
     */
    val cardSubmitButton =  MutableLiveData( if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.submitButton else SubmitButton(resources.getString(R.string.payments_proceed)) )
    var consentPopupData : MutableLiveData<PopUp?> = MutableLiveData()
    val cardBottomButton : MutableLiveData<ButtonData?> = MutableLiveData(if (cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.bottomButton != null) cardReCacheModel.zCard.cardCvvDetails?.bottomButton else null)

    /**
     * A read-only view of proceedEnabled, which starts false.
     */
    val isProceedEnabledData: LiveData<Boolean>
    val proceedEnabled = MutableLiveData<Boolean>(false)

    init {
        isProceedEnabledData = proceedEnabled
    }

    /**
     * Backed by the saved state handle under cvv_text_key, so typed text outlives process
     * recreation.
     */
    val inputText = savedStateHandle.getLiveData<String>("cvv_text_key")

    val cvvLength = MutableLiveData(cardReCacheModel.zCard.cvvLength)

    internal val _isProceedEnabled = MediatorLiveData<Boolean>()
    val isProceedEnabled:LiveData<Boolean> = _isProceedEnabled

    init {
        // Compares against zCard.cvvLength: with a length of 3, "12" gives false, "123" true and
        // "1234" false again.
        _isProceedEnabled.addSource(inputText, Observer {
            _isProceedEnabled.value = it.length == cardReCacheModel.zCard.cvvLength
        })
    }
    init {
        // Logs whether the consent box is preticked ("1" or "0") once per view model, and only
        // when a consent token exists.
        if (cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken != null) {
            PaymentTrackingHelper2.trackEventWithOptionals(
                "SDKCardConsentPretickShown",
                (if ((cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken?.pretick) == true) "1" else "0"),
                cardReCacheModel.zCard.cardId.toString(),
            )
        }
    }

    /**
     * Starts from the token's pretick, and is false when the token or pretick is missing.
     */
    var consentChecked: MutableLiveData<Boolean> = MutableLiveData(if (cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken != null) cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken?.pretick ?: false else false)


    fun submitCvv() {
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKEnterCVVSubmitTapped",
            (cardReCacheModel.zCard?.cardId ?: "").toString(),
            null,
            null,
            cardReCacheModel.source
        )
        val request = CardRecacheRequest(
            cardToken = cardReCacheModel.zCard.cardToken,
            cardCVV = inputText.value.toString()
        )
        // Loading is published before the call is enqueued, so status observers see loading ahead
        // of the callback's result.
        repo.cardRecacheResult.value = Resource.loading()
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentsCallInitiated",
            "v1/cards/recache/${request.cardToken}"
        )
        // The request runs asynchronously, and its result is handled by CardRecacheCallback, which
        // is given the repo.
        repo.wincellarService.recache(request.cardToken, request.cardCVV).enqueue(CardRecacheCallback(repo))
        // Reports the consent state current at submit time, after the request has been enqueued.
        if (cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken != null) {
            PaymentTrackingHelper2.trackEventWithOptionals(
                "SDKCardConsentTaken",
                if (consentChecked.value == true) "1" else "0",
                if(cardReCacheModel.zCard != null) cardReCacheModel.zCard?.cardId.toString() else null,
            )
        }
    }

    /**
     * The consent checkbox was tapped: flips the consent that submitCvv reports.
     */
    fun onConsentClicked(cardId: String?) {
        // Turns null or false into true and true into false.
        consentChecked.value = consentChecked.value != true
    }

    fun onProceedClicked() {
        consentChecked.value = false;
        // Is true only when details exist and their showPopUp is exactly true, and null details
        // give false.
        val showPopUp =
            cardReCacheModel.zCard?.cardCvvDetails?.run {
                this != null && showPopUp == true
            } ?: false
        // The popup path only publishes consentPopupData for the screen to show and does not
        // submit here.
        if (showPopUp && cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null) {
            consentPopupData.value = if (cardReCacheModel.zCard?.cardCvvDetails != null &&
                cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null
            ) cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject else null
        } else {
            consentChecked.value = false;
            submitCvv()
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
