/*
 * Holds polling state for the wallet user details screen. startPolling replaces any running
 * WalletPoller with a new one for the given container, and the shared callback posts results into
 * LiveData. On success, the callback stores the container, posts any success action, restarts
 * polling if the response asks for it and then publishes the container. On failure, it switches
 * the shared overlay to a network-status view whose refresh listener restarts polling from the
 * last stored container.
 */
package payments.zomato.wallet.userdetails.domainComponents

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer

class WalletUserDetailsViewModel(
    private val fetcher: WalletUserDetailsFetcher,
    container: ZWalletPollingResponseContainer?
) : ViewModel(), CoroutineScope, WalletUserDetailsController {

    private val containerLD = MutableLiveData<ZWalletPollingResponseContainer>()
    private val overlayLD = MutableLiveData<NitroOverlayData>()
    private val actionLD = MutableLiveData<ActionItemData>()
    private var container: ZWalletPollingResponseContainer? = container
    private var poller : WalletPoller? = null
    /**
     * A single overlay object is mutated and reposted for every state change, so observers receive
     * the same instance each time.
     */
    private val overlayData = NitroOverlayData()
    private val pollCallback = object : LifecycleAwarePoller.Callback {
        override fun onSuccess(data: Any?) {
            val container = data as ZWalletPollingResponseContainer?

            if (container != null) {
                overlayData.apply { overlayType = 0 }
                overlayLD.postValue(overlayData)

                this@WalletUserDetailsViewModel.container = container

                container.response?.successAction?.let { actionLD.postValue(it) }

                // A pollRequired of 1 chains a fresh poller for the new container without the
                // loader; any other value ends polling here.
                if (container.response?.pollDataConfig?.pollRequired == 1) {
                    startPolling(container, false)
                }

                containerLD.postValue(container)
            }
        }

        override fun onFailure(e: Exception?) {
            overlayData.apply {
                overlayType = 1
                noContentViewData = ZWalletUtil.getNetworkStatus()
            }

            overlayLD.postValue(overlayData)
        }
    }



    init {
        overlayData.apply {
            overlayType = 2
            sizeType = 5
            progressBarType = 1
            ncvRefreshClickListener = RefreshClickListener {
                // Reads the field at click time, so a retry polls with the latest container;
                // nothing happens while it is null.
                this@WalletUserDetailsViewModel.container?.let { startPolling(it, true) }
            }
        }
    }

    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default

    override fun getContainerLD() = containerLD

    override fun onButtonClicked(data: ButtonData) {
        val action = data.clickAction
        actionLD.postValue(action)
    }

    override fun getActionLD() = actionLD

    override fun startPolling(data: ZWalletPollingResponseContainer, showLoader: Boolean) {
        if (showLoader) {
            overlayData.overlayType = 2
            overlayLD.postValue(overlayData)
        }

        // Stopping the previous poller first keeps at most one poller owned here. The first delay
        // follows the same rule as nextIntervalDelayInMillis, so a 5 second config waits 5000 ms.
        poller?.explicitStop()

        poller = WalletPoller(fetcher, data).apply {
            explicitStart(callback = pollCallback,
                delayInMillis = 1000 * (data.response?.pollDataConfig?.pollDelayInSeconds ?: 7))
        }
    }

    override fun getOverlayLD() = overlayLD

    override fun onCleared() {
        super.onCleared()
        poller?.explicitStop()
    }
}
