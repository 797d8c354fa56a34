/*
 * Forwards a ViewStub's inflate event to its LazyStubFragment, passing the inflated view and the
 * bundle captured at creation to onViewInflated, then calling onFragmentShown.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import com.library.zomato.ordering.utils.AppCommunicator

class StubInflateListener(
    val fragment: LazyStubFragment,
    val arguments: Bundle?
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        fragment.onViewInflated(view, arguments)

        AppCommunicator.communicator.logMessage(fragment.javaClass.simpleName)
        fragment.onFragmentShown()
    }
}
