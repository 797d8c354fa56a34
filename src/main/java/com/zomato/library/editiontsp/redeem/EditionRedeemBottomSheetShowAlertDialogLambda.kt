/*
 * Turns the alert button the user tapped into its click action, run by the shared verification
 * listener on the given activity. With no button, click action or listener, nothing happens.
 */
package com.zomato.library.editiontsp.redeem

import android.app.Activity
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class EditionRedeemBottomSheetShowAlertDialogLambda(private val activity: Activity) :
    (ButtonData?) -> Unit {
    override fun invoke(alertButton: ButtonData?) {
        alertButton?.clickAction?.let { action ->
            EditionDialogHelper.verificationListener
                ?.performAction(activity, action, true)
        }
    }
}
