/*
 * Shows each non-null message as a toast, skipping it when the fragment has no context, such as
 * when it is detached.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast

class ToastMessageObserver(
    private val fragment: Fragment
) : Function1<String?, Unit> {

    override fun invoke(message: String?) {
        message?.let {
            fragment.context?.let { context -> context.showToast(0, message) }
        }
    }
}
