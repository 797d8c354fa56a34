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
    fun onButtonClicked(data: ButtonData?)
    /**
     * Several are typed MutableLiveData<*>, so observers must cast the values they read. They are
     * properties, as the view model implements them and the fragment reads them.
     */
    val pageLD: MutableLiveData<*>
    val loadingLD: MutableLiveData<*>
    val dataLD: MutableLiveData<*>
    val refreshLD: MutableLiveData<*>
    fun refresh()

    /**
     * The first load of the page: the same fetch as refresh.
     */
    fun loadData() {
        refresh()
    }
    val headerLD: LiveData<String?>
    val overlayLD: LiveData<NitroOverlayData>
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val showToastLD: LiveData<String?>
    val retryLD: MutableLiveData<*>
    val dismissLD: MutableLiveData<*>
}
