package payments.zomato.upibind.utils

import android.content.Context
import android.os.Bundle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.io.Serializable

/**
 * Extends Serializable, so an implementation and its fields must be serializable to go into a
 * Bundle or Intent.
 */
interface ZUpiCommunicator : Serializable {

    /**
     * Pairs with restoreGlobals, which must read back what this writes into the same bundle.
     */
    fun saveGlobals(bundle: Bundle)

    fun restoreGlobals(bundle: Bundle, activityContext: Context)

    suspend fun checkDeviceRooted(context: Context): Boolean

    fun track(category: String, action: String, name: String?)

    fun trackException(exception:  Exception, tag: String?)


    /**
     * Resolve the action item.
     *
     * @param context Context
     * @param actionItem ActionItemData to be resolved
     * @param listener Listener to get callbacks
     */
    fun resolveActionItem(
        context: Context,
        actionItem: ActionItemData,
        listener: ApiCallActionListener?,
    )
}
