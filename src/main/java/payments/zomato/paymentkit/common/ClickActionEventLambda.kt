/*
 * This function object binds a provider, a click action and an API-call listener when it is built,
 * and on invoke hands all three, plus the given activity, to the provider's handleActionItemData.
 */
package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

internal class ClickActionEventLambda(val provider: PaymentsSnippetInteractionProviderImpl,val clickAction: ActionItemData,val apiCallActionListener: ApiCallActionListener) : (androidx.fragment.app.FragmentActivity) -> Unit {
    override fun invoke(it: androidx.fragment.app.FragmentActivity) {
    provider.handleActionItemData(it,clickAction, apiCallActionListener)
    }
}
