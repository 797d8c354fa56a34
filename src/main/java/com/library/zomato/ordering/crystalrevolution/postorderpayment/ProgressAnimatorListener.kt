/*
 * Closes a payment sheet when a progress animation stops. On cancel, it clears the referenced
 * animator's listeners and dismisses the sheet. On a normal end, it reports onPaymentCancelled,
 * sets resultDelivered to true, then dismisses.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import kotlin.jvm.internal.Ref

class ProgressAnimatorListener(
    val sheet: PostOrderPaymentBottomSheet,
    val animatorRef: Ref.ObjectRef<ObjectAnimator?>,
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        animatorRef.element?.listeners?.clear()
        sheet.dismissAllowingStateLoss()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        sheet.callback?.onPaymentCancelled()
        sheet.resultDelivered = true
        sheet.dismissAllowingStateLoss()
    }
}
