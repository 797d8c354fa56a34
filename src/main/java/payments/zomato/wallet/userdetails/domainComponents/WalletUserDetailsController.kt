/*
 * Sets out what the wallet user details view model exposes: LiveData for the latest polling
 * container, the actions to run and the overlay state. It also has entry points for button clicks
 * and for restarting polling, with or without a loader.
 */
package payments.zomato.wallet.userdetails.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer

interface WalletUserDetailsController {
    fun getContainerLD(): MutableLiveData<ZWalletPollingResponseContainer>
    fun onButtonClicked(data: ButtonData)
    fun getActionLD(): MutableLiveData<ActionItemData>
    fun startPolling(data: ZWalletPollingResponseContainer, showLoader: Boolean)
    fun getOverlayLD(): LiveData<NitroOverlayData>
}
