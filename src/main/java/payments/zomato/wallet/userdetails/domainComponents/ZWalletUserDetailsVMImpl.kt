/*
 * Drives a wallet user-details form screen. refresh loads page data through the fetcher on the IO
 * dispatcher, flattens it into recycler items with the snippet builder, and publishes items,
 * header, footer and overlay state through LiveData on the main thread. A button tap reads form
 * values back from the published items, submits them through the same fetcher, and turns the reply
 * into either a success action or a toast. Both network paths retry once when ZWalletUtil reports
 * a forbidden response, and both report uncaught errors to the payments tracker. Validation of the
 * inputs and the selected document sets the Boolean exposed as pageLD, after a successful load and
 * whenever the keyboard hides.
 */
package payments.zomato.wallet.userdetails.domainComponents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.SnippetListBuilder
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.data.FooterData
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer

class ZWalletUserDetailsVMImpl(
    private val fetcher: WalletUserDetailsFetcher,
    private val curator: SnippetListBuilder
) : ViewModel(), CoroutineScope, WalletUserDetailsScreen {
    /**
     * Launched coroutines inherit viewModelScope's job, so they are cancelled when the ViewModel
     * is cleared, but they run on Dispatchers.Default unless switched.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default
    override val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()
    /**
     * These getters read the private LiveData declared further down at access time, so declaring
     * those fields later is fine as long as nothing reads these properties during construction.
     */
    override val pageLD: MutableLiveData<Boolean>
        get() = bottomButtonsLiveData
    override val dataLD: MutableLiveData<FooterData>
            get() = footerLD
    override val headerLD: MutableLiveData<String?> = MutableLiveData()
    override val refreshLD: MutableLiveData<ActionItemData?>
        get() = menuCheckoutButtonLiveData
    override val dismissLD: MutableLiveData<ActionItemData?>
        get() = actionLD
    override val loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    override val retryLD: MutableLiveData<Unit?> = MutableLiveData()
    override val showToastLD: MutableLiveData<String?> = MutableLiveData()
    private val footerLD: MutableLiveData<FooterData> = MutableLiveData()
    /**
     * One overlay object is shared by refresh, submit and both error handlers; each path mutates
     * its fields and then republishes the same instance.
     */
    private val overlayData = NitroOverlayData()

    /**
     * The no-content view's refresh click calls refresh again, so a failed load can be retried
     * from the overlay itself.
     */
    init {
        overlayData.overlayType = 2
        overlayData.sizeType = 5
        overlayData.progressBarType = 1
        overlayData.setNcvRefreshClickListener { refresh() }
    }

    /**
     * Exposed as pageLD; holds the latest result of validateFormsAndPerformActions.
     */
    private val bottomButtonsLiveData = MutableLiveData<Boolean>()
    private val actionLD = MutableLiveData<ActionItemData?>()

    private val menuCheckoutButtonLiveData = MutableLiveData<ActionItemData?>()

    /**
     * Stays null until a load with a response succeeds, and while null the input loop in
     * validation is skipped.
     */
    private var inputDataList: List<ZInputTypeData>? = null

    /**
     * Starts as the first document item of the latest load and is replaced by onDocumentSelected;
     * its nested input is validated too.
     */
    private var selectedDocument: ZWalletUserDetailsDocumentViewData? = null

    override fun refresh() {
      overlayData.overlayType = 2
      // overlayLD.value is set synchronously here, so refresh has to be called on the main thread.
      overlayLD.value = overlayData
      // Any exception from fetching or handling the page is reported when a tracker is set, and
      // the overlay is switched with the current network status using postValue, since the handler
      // may run off the main thread.
      launch(CoroutineExceptionHandler { _, throwable ->
          PaymentSdkState.paymentsTracker?.let {
              PaymentTrackingDispatcher.dispatchException(it, Exception(throwable), null)
          }
          overlayData.overlayType = 1
          overlayData.noContentViewData = ZWalletUtil.getNetworkStatus()
          overlayLD.postValue(overlayData)
      }) {
          withContext(Dispatchers.IO) {
              var responseContainer = fetcher.fetchDetails()
              // When handleForbiddenResponse returns true the fetch is repeated once, and that
              // second result is used even if it is forbidden again.
              if (ZWalletUtil.handleForbiddenResponse(responseContainer)) {
                  responseContainer = fetcher.fetchDetails()
              }

              // An empty response shows the same no-content overlay as an exception. Otherwise the
              // body goes to handlePageData, which switches to the main thread itself.
              if (ZWalletUtil.isEmptyResponse(responseContainer)) {
                  overlayData.overlayType = 1
                  overlayData.noContentViewData = ZWalletUtil.getNetworkStatus()
                  overlayLD.postValue(overlayData)
              } else {
                  handlePageData(responseContainer.body())
              }
          }
      }
    }

    override fun onButtonClicked(data: ButtonData?) {
        // var1 is the selected document id found in the currently published items, or an empty
        // string when there is none.
        TrackerHolder.tracker?.trackEvent(
            data,
            "tap",
            mapOf("var1" to ZWalletUtil.getSelectedDocumentId(rvItemsLD.value ?: emptyList()).orEmpty())
        )
        // The loader stays on until handleSubmitResponse, the empty-response branch or the error
        // handler turns it off.
        loadingLD.value = true
        launch(CoroutineExceptionHandler { _, throwable ->
            PaymentSdkState.paymentsTracker?.let {
                PaymentTrackingDispatcher.dispatchException(it, Exception(throwable), null)
            }
            loadingLD.postValue(false)
        }) {
            withContext(Dispatchers.IO) {
                val selectedValues =
                    ZWalletUtil.getFormValues(rvItemsLD.value ?: emptyList())
                var responseContainer = fetcher.submitDetails(selectedValues)

                if (ZWalletUtil.handleForbiddenResponse(responseContainer)) {
                    // Values are rebuilt from the published items for the retry, so it submits
                    // whatever those items hold at that moment.
                    val refreshedValues =
                        ZWalletUtil.getFormValues(rvItemsLD.value ?: emptyList())
                    responseContainer = fetcher.submitDetails(refreshedValues)
                }

                if (ZWalletUtil.isEmptyResponse(responseContainer)) {
                    loadingLD.postValue(false)
                    overlayData.overlayType = 1
                    overlayData.noContentViewData = ZWalletUtil.getNetworkStatus()
                    overlayLD.postValue(overlayData)
                } else {
                    handleSubmitResponse(responseContainer.body())
                }
            }
        }
    }


    override fun onActionClick(data: ActionItemData?) {
        // Null actions are dropped; the others reach refreshLD via postValue.
        if (data != null) {
            menuCheckoutButtonLiveData.postValue(data)
        }
}

    override fun onDocumentSelected(data: ZWalletUserDetailsDocumentViewData) {
        // Only records the choice; validation does not rerun until the keyboard is next hidden.
        selectedDocument = data
    }

    private suspend fun handlePageData(data: ZWalletUserDetailsResponseContainer?) {
        withContext(Dispatchers.Main) {
            if (data != null) {
                // A null container or null response leaves every LiveData untouched, so the
                // overlay stays as refresh left it.
                data.response?.let {
                    overlayData.overlayType = 0
                    overlayLD.value = overlayData
                    val rvData = curator.flattenResponses(it.results)
                    rvItemsLD.value = rvData
                    footerLD.value = it.footerData
                    headerLD.value = it.headerData?.text
                    // Input and document items are picked by type out of the same list that is
                    // published, so validation checks the objects the screen shows.
                    inputDataList = rvData.filterIsInstance<ZInputTypeZWalletUserDetailsData>()
                    selectedDocument = getItemAt(0, rvData.filterIsInstance<ZWalletUserDetailsDocumentViewData>())
                    validateFormsAndPerformActions()
                    TrackerHolder.tracker?.trackEvent(it, "impression")
                }
            }
        }
    }

    private suspend fun handleSubmitResponse(data: ZWalletUserDetailsSubmitResponseContainer?){
        withContext(Dispatchers.Main) {
            loadingLD.value = false
            // Any status other than the exact string success, including a null container, takes
            // the failure branch.
            if (data?.status == "success") {
                loadingLD.value = false
                // actionLD, exposed as dismissLD, changes only when successAction is non-null.
                data.response?.successAction?.let {
                    actionLD.value = it
                }
            } else {
                // The server message becomes the toast, and if the response implements
                // AtomicTrackingInteraction a tap event is tracked with the document id as var1
                // and the message as var6.
                showToastLD.value = data?.message
                (data?.response as? AtomicTrackingInteraction)?.let {
                    TrackerHolder.tracker?.trackEvent(
                        it,
                        "tap",
                        mapOf(
                            "var1" to ZWalletUtil.getSelectedDocumentId(rvItemsLD.value ?: emptyList()).orEmpty(),
                            "var6" to (data?.message ?: "")
                        )
                    )
                }
            }
        }
    }

    // Posts true when any form input or the selected document's input is invalid
    fun validateFormsAndPerformActions() {
        // retryLD is reset to null at the start of every validation pass.
        retryLD.postValue(null)
        // Returns at the first invalid input, so the document input is checked only after every
        // listed input passes. With all inputs valid and an invalid document input, true is
        // posted; with everything valid or absent, false is posted.
        inputDataList?.forEach {
            if (!ZInputTypeData.isValid(it)) {
                bottomButtonsLiveData.postValue(true)
                return
            }
        }
        selectedDocument?.zInputTypeData?.let {
            if (!ZInputTypeData.isValid(it)) {
                bottomButtonsLiveData.postValue(true)
                return
            }
        }
        bottomButtonsLiveData.postValue(false)
    }
    override fun onKeyboardShown() {
        // Nothing to handle here
    }

    override fun onKeyboardHidden() {
        // Revalidating here means edits made while typing reach pageLD once the keyboard closes.
        validateFormsAndPerformActions()
    }
}
