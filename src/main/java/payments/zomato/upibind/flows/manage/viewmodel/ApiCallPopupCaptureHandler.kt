/*
 * Captures an incoming alert by writing it into a shared reference, replacing whatever value it
 * held before.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.AlertData
import kotlin.jvm.internal.Ref

private class ApiCallPopupCaptureHandler(
    val popUpResponse: Ref.ObjectRef<AlertData?>
) : (AlertData) -> Unit {
    override fun invoke(p1: AlertData) {
        popUpResponse.element = p1
    }

}
