/*
 * Carries the arguments for AccountListFragment, which reads it from the "init_model" Bundle
 * entry, so every account it holds must be Serializable too.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class AccountListInitModel(
    var title: TextData?,
    var subtitle: TextData?,
    var accounts: List<AccountData>?,
    val onLoadAction: ActionItemData? = null
) : Serializable
