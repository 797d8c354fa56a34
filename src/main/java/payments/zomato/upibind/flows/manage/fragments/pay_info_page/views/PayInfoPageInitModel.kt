package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import java.io.Serializable
import payments.zomato.upibind.flows.manage.data.OpenPayActionItem

/**
 * The init model for the Pay Info Page Fragment.
 *
 * @param deeplink The deeplink of the screen.
 * @param openPayActionItem The action item for the payment.
 */
class PayInfoPageInitModel(
    val deeplink: String?,
    val openPayActionItem: OpenPayActionItem?
) : Serializable
