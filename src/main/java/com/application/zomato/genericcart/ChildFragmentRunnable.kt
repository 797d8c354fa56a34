/*
 * When run, dismisses the no-CVV fragment through the given fragment's child fragment manager.
 */
package com.application.zomato.genericcart

import com.library.zomato.ordering.utils.NoCvvFlowUtils

internal class ChildFragmentRunnable(private val fragment: GenericCartFragment) : Runnable {
    override fun run() {
        NoCvvFlowUtils.dismissNoCvvFragment(fragment, fragment.childFragmentManager)
    }
}
