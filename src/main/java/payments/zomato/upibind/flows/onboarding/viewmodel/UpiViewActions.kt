/*
 * Declares the view model calls that screens use to report clicks, show errors, observe loading
 * and move to bank selection.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface UpiViewActions {
    fun onActionClicked(action: ActionItemData)
    fun showError(message: String?)
    fun getLoadingState(): MutableLiveData<Boolean>
    fun hideLoader()
    fun navigateToSelectBank(flowType: String?)
}
