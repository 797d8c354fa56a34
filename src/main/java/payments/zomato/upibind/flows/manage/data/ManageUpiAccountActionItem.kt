/*
 * An ApiCallActionData subtype for managing a UPI account, adding no members.
 */
package payments.zomato.upibind.flows.manage.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ManageUpiAccountActionItem : ApiCallActionData()
