package payments.zomato.wallet.userdetails.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import payments.zomato.wallet.userdetails.view.WalletInputTextViewHolder
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsDocumentView

/**
 * Document, text-input and keyboard-visibility events reach the screen through the three extended
 * listener interfaces.
 */
interface WalletUserDetailsScreen : ZWalletUserDetailsDocumentView.DocumentInteraction,
    WalletInputTextViewHolder.ActionListener, KeyboardVisibilityListener {
    fun onButtonClicked(data: ButtonData)
    /**
     * Several getters are typed MutableLiveData<*>, so observers must cast the values they read.
     */
    fun getPageLD(): MutableLiveData<*>
    fun getLoadingLD(): MutableLiveData<*>
    fun getDataLD(): MutableLiveData<*>
    fun getRefreshLD(): MutableLiveData<*>
    fun refresh()
    fun getHeaderLD(): LiveData<String>
    fun getOverlayLD(): LiveData<NitroOverlayData>
    fun getRvItemsLD(): LiveData<List<UniversalRvData>>
    fun getShowToastLD(): LiveData<String>
    fun getRetryLD(): MutableLiveData<*>
    fun getDismissLD(): MutableLiveData<*>
}
