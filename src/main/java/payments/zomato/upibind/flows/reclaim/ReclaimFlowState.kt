/*
 * Mutable holder shared by the reclaim callbacks, which read the activity, sheet and response from
 * it and write the client and carrier into it.
 */
package payments.zomato.upibind.flows.reclaim

import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference
import payments.npci.UpiFlowCallbacks
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV

class ReclaimFlowState {
    var npciClient: UpiFlowCallbacks? = null
    var context: AppCompatActivity? = null
    /**
     * This is a weak reference, so getBottomSheet can return null once the sheet has been
     * collected.
     */
    var bottomSheetRef: WeakReference<UpiGenericBottomSheetWithoutRV>? = null
    var flowResponse: ReclaimFlowResponse? = null
    var listener: ReclaimActionListener? = null
    var actionItem: ActionItemData? = null
    var carrier: String? = null

    fun getBottomSheet(): UpiGenericBottomSheetWithoutRV? {
        return bottomSheetRef?.get()
    }
}
