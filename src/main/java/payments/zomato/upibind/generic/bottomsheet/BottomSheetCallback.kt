/*
 * Defines the events a bottom sheet reports: chosen actions with an optional bitmap, dismissal and
 * text messages.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.graphics.Bitmap
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface BottomSheetCallback {
    fun onActionSelected(data: ActionItemData?, bitmap: Bitmap?)
    fun onSheetDismissed()
    fun onSheetMessage(message: String?)
}
