package com.library.zomato.ordering.newpromos.viewmodel

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoService
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PromoFlowViewModel(
    private val repo: PromoService,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider, CoroutineScope {
    private var additionalInfoFetchJob: Job? = null
    private var additionalInfoFetchJobCancel: Job? = null
    private var loadPageJob: Job? = null
    private var paymentHandler: PaymentHandler? = null
    private var promoPaymentFlowJob: Job? = null
    private var totalPromoOfferCount: Int = 0
    private var currentPaymentLinkingRequest: PromoVoucherData? = null
    private var isAnyPromoPaymentFlowCheckActive = false

    override var showPromoErrorMessageLD: MutableLiveData<String>
        private set
    override var showLoaderLD: SingleEventLiveData<Boolean>
        private set
    override var showLoaderOnPromoLD: SingleEventLiveData<PromoDataInterface>
        private set
    override var triggerAutoPaymentFlowLD: MutableLiveData<PromoVoucherData>
        private set
    override var triggerIntentFlow: SingleEventLiveData<Pair<Intent, Int>>
        private set
    override var updatePromoAdditionalInfo: SingleEventLiveData<List<Voucher>>
        private set
    override var showAlertLiveEvent: LiveData<ActionItemData>
        private set
    var updateAccordionAdditionalInfoV2: SingleEventLiveData<List<UniversalRvData>>
        private set

    private val startTransition = MutableLiveData<UniversalRvData>()
    val startTransitionLD: LiveData<UniversalRvData> = startTransition

    override val totalOfferCount: Int
        get() = totalPromoOfferCount

    fun getPromosV2Data() {
        // An earlier load still running is cancelled first, so a slower, older response should not
        // overwrite the newer page.
        loadPageJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        // The shimmer overlay is posted before the fetch starts, so it shows while the IO call is
        // in flight.
        nitroOverlayLD.postValue(DineUtils.createShimmerOverlayData(R.layout.shimmer_home_order))
        // Any exception from the fetch or from handleResult is swallowed by the empty handler, so
        // a failed load neither crashes nor reaches handleResult.
        loadPageJob = launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            handleResult(repo.fetchPromoDetails())
        }.apply { start() }
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        AccordionSnippetViewActionData.emitOnChannel(data, viewModelScope, accordionSnippetActionDataChannel)
    }

    override fun isPromoApplyAllowed(): Boolean = !isAnyPromoPaymentFlowCheckActive

    override fun onActivityResult(activityResult: ActivityResult2) {
        // Only a successful result for request code 980 that carries an Intent is handled; any
        // other result leaves state untouched.
        if (activityResult.requestCode == 980 && activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { intent ->
                val paymentInstrumentData = currentPaymentLinkingRequest as? PromoVoucherBase
                if (paymentInstrumentData != null) {
                    paymentInstrumentData.paymentInstrument = paymentHandler?.getPaymentInstrument(intent)
                    paymentInstrumentData.titleText = "promo"
                    paymentInstrumentData.subtitleText = "manual"
                    paymentInstrumentData.actionItemData = currentPaymentLinkingRequest?.promoActionData
                }
                // Posted even when the instrument could not be attached, so observers must handle
                // a null selection.
                onPromoCodeSelected.postValue(paymentInstrumentData)
            }
        }
    }

    override fun onApplyPromoClicked(promoSnippetDataType1Pdi: PromoDataInterface?) {
        // Taps are ignored while a promo payment flow check is active.
        if (!isPromoApplyAllowed()) return
        if (promoSnippetDataType1Pdi != null) {
            onVoucherCodeSelected(promoSnippetDataType1Pdi)
        }
    }

    /**
     * Cancelling each job here stops IO work and posts after the ViewModel is gone; cancelling an
     * inactive job has no effect.
     */
    public override fun onCleared() {
        accordionSnippetActionDataChannel.H(null)
        additionalInfoFetchJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        promoPaymentFlowJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        additionalInfoFetchJobCancel?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        loadPageJob?.cancel()
        super.onCleared()
    }

    override fun onKnowMoreClicked(promoDataInterface: PromoDataInterface?, uiTypeRvData: UniversalRvData?) {
        if (uiTypeRvData != null) {
            // Uses setValue, so this must run on the main thread, unlike the postValue calls
            // elsewhere.
            startTransition.value = uiTypeRvData
        } else {
            openBottomSheet.postValue(promoDataInterface)
        }
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        videoSnippetDataType7: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        state: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, videoSnippetDataType7, player, mediaSource, state)
    }

    override fun onPromoCodeEntered(enteredPromoCode: String) {
        // Any running payment flow is stopped first so it cannot act on a promo other than the one
        // just typed.
        cancelPaymentFlow()

        val buttonClickActionType = updateInputEditTextLD.value?.second?.clickAction?.actionType

        // When the input's button carries a click action, that action handles the code; otherwise
        // the payment info is fetched directly.
        if (buttonClickActionType != null) {
            resolveAction(
                null,
                updateInputEditTextLD.value?.second?.clickAction,
                enteredPromoCode
            )
        } else {
            triggerPaymentInfoFetchCall(null, enteredPromoCode, null, null)
        }
    }

    override fun onPromoCodeTapped(promoSnippetDataType7: PromoDataInterface?) {
        promoCodeTapped.postValue(promoSnippetDataType7)
    }

}
