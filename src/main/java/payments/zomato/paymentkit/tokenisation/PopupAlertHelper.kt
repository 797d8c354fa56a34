package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment

/**
 * Shows a server Popup in an AlertBoxFragment: the popup's message as title and its subtitle
 * below. A null popup shows nothing.
 */
object PopupAlertHelper {

    @JvmStatic
    fun showAlertBox(fragmentManager: FragmentManager, popup: Popup?, isCancelable: Boolean) {
        popup ?: return
        val data = AlertBoxData(
            iconResource = popup.iconData?.code,
            iconColor = popup.iconData?.color,
            title = popup.message,
            message = popup.subtitle
        )
        val fragment = AlertBoxFragment()
        fragment.arguments = Bundle().apply { putSerializable(AlertBoxFragment.ALERT_BOX_DATA, data) }
        fragment.isCancelable = isCancelable
        fragment.show(fragmentManager, "AlertBoxFragment")
    }
}
