/*
 * A click handler for a loader button. When the button data carries a click action, it shows the
 * loader and hands the action to the shared view model. Null data or a null action does nothing.
 */
package payments.zomato.upibind.flows.onboarding

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiViewActions

class SubmitButtonClickHandler(
    private val button: ZButtonWithLoader,
    private val sharedViewModel: UpiViewActions
) : (ButtonData?) -> Unit {
    override fun invoke(buttonData: ButtonData?) {
        buttonData?.clickAction?.let { action ->
            button.showLoader(true)
            sharedViewModel.onActionClicked(action)
        }
    }
}
