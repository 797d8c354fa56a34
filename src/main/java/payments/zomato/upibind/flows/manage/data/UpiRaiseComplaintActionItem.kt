/*
 * Gives ApiCallActionData a distinct type but adds no fields or behaviour.
 */
package payments.zomato.upibind.flows.manage.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class UpiRaiseComplaintActionItem : ApiCallActionData()
