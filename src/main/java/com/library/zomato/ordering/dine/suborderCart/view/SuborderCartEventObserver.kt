/*
 * Turns values posted to the suborder cart fragment into actions, and the constructor's type picks
 * one branch for every value. Type 0 passes an ActionItemData to the ordering host. Type 1 opens
 * PersonalDetailsActivity for a result, with a phone verification bundle. Any other type shows a
 * dine error dialog. Each branch runs only while the fragment is added and its activity is neither
 * finishing nor destroyed.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.content.Intent

/**
 * Type is fixed when the observer is built, so one instance handles one kind of value; 0 and 1
 * have their own branches and any other number falls to the error dialog.
 */
class SuborderCartEventObserver(private val fragment: DineSuborderCartFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                // The cast is non-nullable, so a null or differently typed value throws
                // ClassCastException before the attachment check runs.
                with(fragment) {
                    (value as ActionItemData).let { actionData->
                        if (isAdded) {
                            activity?.let {
                                if (!it.isFinishing && !it.isDestroyed) {
                                    // The host is nullable; when it is null, the safe call skips
                                    // the action.
                                    OrderingUtils.orderingHost?.handleItemAction(it, actionData, null)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // This cast is nullable, so a null payment model does nothing.
                with(fragment) {
                    (value as DinePaymentUserModel?)?.let {
                        if (isAdded) {
                            activity?.let { act ->
                                if (!act.isFinishing && !act.isDestroyed) {
                                    // The bundle is built from the payment model plus the
                                    // fragment's baseCartHelper and becomes the intent's extras.
                                    val bundle = it.getPhoneVerificationBundle(baseCartHelper)
                                    val intent = Intent(context, PersonalDetailsActivity::class.java)
                                    intent.putExtras(bundle)
                                    // The result returns to the fragment's result handler under
                                    // request code 2828, so that handler must check the same
                                    // number.
                                    startActivityForResult(intent, 2828)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    (value as DineSuborderCartErrorDialogData).let { suborderCartErrorData->
                        if (isAdded) {
                            activity?.let { act ->
                                if (!act.isFinishing && !act.isDestroyed) {
                                    // The dialog gets only alertActionData, while the action
                                    // handler is built from the whole error data.
                                    DineUtils.showDineDialog(act, suborderCartErrorData.alertActionData, ErrorDialogActionHandler(suborderCartErrorData))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
