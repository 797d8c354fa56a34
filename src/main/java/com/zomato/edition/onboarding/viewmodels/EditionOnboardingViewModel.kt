/*
 * Holds the state of the onboarding page and sends its two requests. submitOnboarding asks for the
 * page, and its callback writes into repository.onboardingResult, from which every page LiveData
 * here is derived (overlay, floating button, toolbar, status bar, footer and list).
 * submitOnboardingFallback sends the accept request, and its result arrives in
 * repository.acceptResult, exposed as responseLiveData. cardType and source must be set before
 * either submit method runs; a null or INVALID card type posts an error code and sends no request.
 */
package com.zomato.edition.onboarding.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.onboarding.models.EditionButtonAcceptFooterModel
import com.zomato.edition.onboarding.models.EditionFloatingButtonModel
import com.zomato.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.edition.onboarding.models.OnboardingModel
import com.zomato.edition.onboarding.repo.EditionOnboardingAcceptCallback
import com.zomato.edition.onboarding.repo.EditionOnboardingRepository
import com.zomato.edition.onboarding.repo.EditionOnboardingResponseCallback
import com.zomato.library.editiontsp.EditionCardType
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import unnamed.ViewBuilderUtils

class EditionOnboardingViewModel : ViewModel() {
    val repository: EditionOnboardingRepository = EditionOnboardingRepository()
    /**
     * This is the same object as repository.acceptResult, so observers of this field see what
     * EditionOnboardingAcceptCallback posts and the loading value that submitOnboardingFallback
     * posts before its call.
     */
    val responseLiveData: MutableLiveData<Resource<EditionOnboardingAcceptResponse>> = repository.acceptResult
    val errorCodeLiveData: MutableLiveData<EditionErrorCodes> = MutableLiveData()
    /**
     * Both submit methods read this: null posts DONUT, INVALID posts ECLAIR, and any other value
     * is sent as OnboardingModel's type.
     */
    var cardType: EditionCardType? = null
    var source: String? = null
    var buttonData: ButtonData? = null
    // Mapper 17 gives the page's custom alert (EditionAlertDialogData), shown in the dialog view.
    val overlayData : MediatorLiveData<EditionAlertDialogData?> = ViewBuilderUtils.createMappedLiveData(17, repository.onboardingResult)

    /**
     * Parts of a loaded page; each is null until a page loads successfully.
     */
    val floatingButtonData: LiveData<EditionFloatingButtonModel?> = AppCommunicator.mediateLiveData(repository.onboardingResult) {
        // Any status other than SUCCESS maps to null, so the button is cleared while a reload is
        // loading or after it fails.
        if (it?.status == Resource.Status.SUCCESS) it.data?.floatingButton else null
    }
    val toolbarData: LiveData<ZEditionToolbarModel?> = AppCommunicator.mediateLiveData(repository.onboardingResult) {
        // The raw toolbar is turned into the view's toolbar model only on SUCCESS; other statuses
        // emit null.
        if (it?.status == Resource.Status.SUCCESS) ZEditionToolbarModel.fromEditionToolbarModel(it.data?.toolbar) else null
    }
    val statusLiveData: LiveData<String?> = AppCommunicator.mediateLiveData(repository.onboardingResult) {
        if (it?.status == Resource.Status.SUCCESS) it.data?.statusBar else null
    }

    /**
     * Maps a status to the page overlay: SUCCESS hides the loader, LOADING shows it, and ERROR
     * builds an error overlay from the message (empty if absent) whose retry runs submitOnboarding
     * again; any other status gives null.
     */
    fun mapOverlayData(it: Resource<*>): NitroOverlayData? {
        return when (it.status) {
            Resource.Status.SUCCESS -> EditionTSPHelper.createLoadingOverlayData(false)
            Resource.Status.LOADING -> EditionTSPHelper.createLoadingOverlayData(true)
            Resource.Status.ERROR -> EditionTSPHelper.buildEditionErrorOverlayData(it.message?:"", "", { submitOnboarding() })
            else -> null
        }
    }

    /**
     * Loads the page for the current cardType and source after the same null and INVALID checks as
     * submitOnboardingFallback.
     */
    fun submitOnboarding() {
        val type = cardType
        when {
            type == null -> {
                errorCodeLiveData.postValue(EditionErrorCodes.DONUT)
            }
            type == EditionCardType.INVALID -> {
                errorCodeLiveData.postValue(EditionErrorCodes.ECLAIR)
            }
            else -> {
                // Cancel any running page request before starting a new one
                repository.onboardingCall?.cancel()
                // Loading is posted before the call starts, so observers of onboardingResult see
                // the loader before any response arrives.
                repository.onboardingResult.postValue(Resource.loading())
                val call = repository.apiService.getOnboardingPage(
                    EditionIntentRouter.invitePageUrl,
                    OnboardingModel(type.type, source)
                )
                // Kept on the repository so the next submitOnboarding can cancel this call.
                repository.onboardingCall = call
                // If the service returns no call, nothing is enqueued and onboardingResult stays
                // at loading.
                call?.enqueue(EditionOnboardingResponseCallback(repository))
            }
        }
    }

    /**
     * Each call builds a new MediatorLiveData, so callers should observe one instance; it mirrors
     * buttonAccept for every status, not only SUCCESS.
     */
    fun getFooterSection(): MediatorLiveData<EditionButtonAcceptFooterModel?> {
        val data = MediatorLiveData<EditionButtonAcceptFooterModel?>()
        data.addSource(repository.onboardingResult) {
            data.value = it.data?.buttonAccept
        }
        return data
    }

    /**
     * Each call builds a new LiveData with its own EditionOnboardingListSectionHandler, which
     * receives every onboardingResult value and writes the list rows into data.
     */
    fun getListSection() : MediatorLiveData<List<UniversalRvData>?> {
        val data = MediatorLiveData<List<UniversalRvData>?>()
        val sectionHandler = EditionOnboardingListSectionHandler(data)
        data.addSource(repository.onboardingResult) {
            sectionHandler(it)
        }
        return data
    }

    /**
     * Sends the accept request instead of the page request, and the result flows to acceptResult;
     * unlike submitOnboarding, it neither cancels nor stores an earlier call.
     */
    fun submitOnboardingFallback() {
        val type = cardType
        when {
            type == null -> {
                errorCodeLiveData.postValue(EditionErrorCodes.DONUT)
            }
            type == EditionCardType.INVALID -> {
                errorCodeLiveData.postValue(EditionErrorCodes.ECLAIR)
            }
            else -> {
                repository.acceptResult.postValue(Resource.loading())
                repository.apiService.acceptOnboarding(
                    EditionIntentRouter.inviteAcceptUrl,
                    OnboardingModel(type.type, source)
                ).enqueue(EditionOnboardingAcceptCallback(repository))
            }
        }
    }
}
