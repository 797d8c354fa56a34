/*
 * Stores each received alert into a shared reference, overwriting any earlier value, so another
 * handler holding that reference can read it.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.AlertData
import kotlin.jvm.internal.Ref

private class ApiCallNestedPopupCapture(
    val popUpResponse: Ref.ObjectRef<AlertData?>
) : (AlertData) -> Unit {
    override fun invoke(p1: AlertData) {
        popUpResponse.element = p1
    }

}
