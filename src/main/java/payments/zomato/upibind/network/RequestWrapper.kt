/*
 * Pairs an optional action with an optional response; Java serialization also needs actionItemData
 * to be Serializable.
 */
package payments.zomato.upibind.network

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class RequestWrapper<T:Serializable>(
    var actionItemData: ActionItemData? = null,
    var response: T? = null
): Serializable
