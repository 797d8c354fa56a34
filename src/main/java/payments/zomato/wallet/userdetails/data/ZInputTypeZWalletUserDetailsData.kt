/*
 * Input type data that forwards its InputTextData to ZInputTypeData and adds an optional
 * clickAction, null by default.
 */
package payments.zomato.wallet.userdetails.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

class ZInputTypeZWalletUserDetailsData(
    data: InputTextData?,
    val clickAction: ActionItemData? = null
) : ZInputTypeData(data)
