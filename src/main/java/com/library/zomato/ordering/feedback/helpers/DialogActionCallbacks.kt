/*
 * Routes review dialog actions to optional caller lambdas: every action first dismisses the given
 * AlertDialog, then runs its callback, with discard mapped to the first, submit to the second and
 * cancel to the third.
 */
package com.library.zomato.ordering.feedback.helpers

import android.app.AlertDialog
import com.zomato.library.mediakit.reviews.writereview.ReviewActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DialogActionCallbacks(
    val dialog: AlertDialog,
    val firstCallback: (() -> Unit)?,
    val secondCallback: (() -> Unit)?,
    val thirdCallback: (() -> Unit)?
) : ReviewActionCallback {

    override fun onCancel(data: ActionItemData?) {
        dialog.dismiss()
        thirdCallback?.invoke()
    }

    override fun onSubmit(data: ActionItemData?) {
        dialog.dismiss()
        secondCallback?.invoke()
    }

    override fun onDiscard(data: ActionItemData?) {
        dialog.dismiss()
        firstCallback?.invoke()
    }
}
