/*
 * Adds nothing to ApiCallActionData, so only its type distinguishes this action.
 */
package payments.zomato.upibind.flows.manage.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenUpiComplaintsListActionItem() : ApiCallActionData()
