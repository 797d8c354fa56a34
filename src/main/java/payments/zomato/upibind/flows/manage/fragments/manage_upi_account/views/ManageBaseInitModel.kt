/*
 * A serializable bundle of options for opening a manage page, such as popup, deep link, action,
 * page type and query parameters, most of them with defaults.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ManageBaseInitModel(
    val popupData: AlertData? = null,
    val deepLink: String? = null,
    var actionItemData: ActionItemData? = null,
    val allowPullToRefresh: Boolean = false,
    val isInsideTab: Boolean = false,
    var pageType: ManagePageType = ManagePageType.HOME,
    val shouldCheckForRoot: Boolean = false,
    val extraQueryParams: String? = null,
) : Serializable
