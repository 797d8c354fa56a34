package payments.zomato.wallet.autopay

import androidx.lifecycle.LiveData
import androidx.lifecycle.z
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Extending the cancel snippet's Interaction lets one object hold screen state and take that
 * snippet's callbacks.
 */
interface ZWalletAutoPayView : ZWalletAutoPayCancelSnippet.Interaction {

    fun refreshData()

    val headerLD: z<String>

    val actionItemDataLD: z<ActionItemData>

    val rvItemsLD: LiveData<List<UniversalRvData>>

    val overlayLD: LiveData<NitroOverlayData>
}
