/*
 * Links the auto-pay screen to its view model through a refresh call and four LiveData streams.
 */
package payments.zomato.wallet.autopay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ZWalletAutoPayView : ZWalletAutoPayCancelSnippet.Interaction {

    fun refreshData()

    /**
     * Unlike the row and overlay streams, this and actionItemDataLD are writable by any holder of
     * the interface.
     */
    val headerLD: MutableLiveData<String>

    val actionItemDataLD: MutableLiveData<ActionItemData>

    val rvItemsLD: LiveData<List<UniversalRvData>>

    val overlayLD: LiveData<NitroOverlayData>
}
